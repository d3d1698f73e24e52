// Replacement for Cloud Firestore: one document that a snapshot adds.
package com.google.firebase.firestore;

public class DocumentChange {
    /**
     * Firestore also has MODIFIED.
     */
    public enum Type { ADDED, REMOVED }

    private final QueryDocumentSnapshot document;

    DocumentChange(QueryDocumentSnapshot document) {
        this.document = document;
    }

    /** The in-memory store only adds documents. */
    public Type getType() {
        return Type.ADDED;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
