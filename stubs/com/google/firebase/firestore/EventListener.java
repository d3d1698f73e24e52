// Replacement for Cloud Firestore: what a snapshot listener is handed.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
