// Replacement for Cloud Firestore: the documents that a query's event adds.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {
    private final List<DocumentChange> documentChanges = new ArrayList<>();

    QuerySnapshot(List<Map<String, Object>> added) {
        for (Map<String, Object> document : added) {
            documentChanges.add(new DocumentChange(new QueryDocumentSnapshot(document)));
        }
    }

    /** Every snapshot after the first carries a match, so only a first one of none is empty. */
    public boolean isEmpty() {
        // Firestore's isEmpty counts documents, not changes.
        return documentChanges.isEmpty();
    }

    public List<DocumentChange> getDocumentChanges() {
        return documentChanges;
    }
}
