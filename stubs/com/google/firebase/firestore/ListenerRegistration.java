// Replacement for Cloud Firestore: a snapshot listener as registered, until it is removed.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
