// Replacement for Cloud Firestore: the documents of a collection whose fields equal given values,
// delivered to listeners on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final List<Map<String, Object>> documents;
    final Map<EventListener<QuerySnapshot>, Query> listeners;
    private final Map<String, Object> equalities;

    Query(List<Map<String, Object>> documents, Map<EventListener<QuerySnapshot>, Query> listeners,
            Map<String, Object> equalities) {
        this.documents = documents;
        this.listeners = listeners;
        this.equalities = equalities;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new HashMap<>(equalities);
        more.put(field, value);
        return new Query(documents, listeners, more);
    }

    /**
     * Posts a first snapshot of every matching document, then one for each later match, until the
     * registration is removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        // Keyed by listener, so adding the same listener to a second query replaces the first;
        // Firestore registers both.
        listeners.put(listener, this);
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> document : documents) {
            if (matches(document)) {
                matching.add(document);
            }
        }
        post(listener, matching);
        return () -> listeners.remove(listener);
    }

    boolean matches(Map<String, Object> document) {
        for (Map.Entry<String, Object> equality : equalities.entrySet()) {
            if (!Objects.equals(document.get(equality.getKey()), equality.getValue())) {
                return false;
            }
        }
        return true;
    }

    void post(EventListener<QuerySnapshot> listener, List<Map<String, Object>> changed) {
        QuerySnapshot snapshot = new QuerySnapshot(changed);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.containsKey(listener)) {
                listener.onEvent(snapshot, null);
            }
        });
    }
}
