// Replacement for Cloud Firestore: a stored document's fields.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot {
    private final Map<String, Object> data;

    QueryDocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public String getString(String field) {
        return (String) data.get(field);
    }
}
