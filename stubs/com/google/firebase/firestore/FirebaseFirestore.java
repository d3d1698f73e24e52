// Replacement for Cloud Firestore, which no registry here serves: one in-memory store a process,
// holding collections of documents, with no data of its own.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Map<String, CollectionReference> collections = new HashMap<>();

    /**
     * Needs no initialized FirebaseApp here, unlike Firestore's.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public synchronized CollectionReference collection(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, path -> new CollectionReference());
    }
}
