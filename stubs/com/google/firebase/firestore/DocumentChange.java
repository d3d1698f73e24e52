// Replacement for Cloud Firestore: one document that a snapshot adds.
package com.google.firebase.firestore;

public class DocumentChange {
    private final QueryDocumentSnapshot document;

    DocumentChange(QueryDocumentSnapshot document) {
        this.document = document;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
