// Replacement for Cloud Firestore: a collection, queried as a whole, that add fills.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference() {
        super(new ArrayList<>(), new LinkedHashMap<>(), Collections.emptyMap());
    }

    /** Stores a document and hands it to each listener whose query it matches. */
    public void add(Map<String, Object> data) {
        Map<String, Object> document = new HashMap<>(data);
        documents.add(document);
        for (Map.Entry<EventListener<QuerySnapshot>, Query> listener : listeners.entrySet()) {
            if (listener.getValue().matches(document)) {
                // Only the new document; a Firestore snapshot holds every match.
                post(listener.getKey(), Collections.singletonList(document));
            }
        }
    }
}
