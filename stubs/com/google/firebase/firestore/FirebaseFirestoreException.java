// Replacement for Cloud Firestore: a listener's error, which the in-memory store never raises.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
