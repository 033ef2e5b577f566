// Stand-in for Cloud Firestore's FirebaseFirestore, which is not served here and whose server
// can't be had: one in-memory document store for the process, with only the members the app calls,
// and disableNetwork / enableNetwork for the tests to make a document read fail.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    boolean networkDisabled; // no server to read from, and this stand-in keeps no cache

    public Task<Void> disableNetwork() {
        networkDisabled = true;
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        networkDisabled = false;
        return Tasks.forResult(null);
    }

    public static FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collectionPath, documents);
        }
        return new CollectionReference(documents);
    }
}
