// Stand-in for Cloud Firestore's DocumentReference (not served here): reads and writes one
// document of an in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    public Task<Void> set(Map<String, Object> data) {
        documents.put(id, new HashMap<>(data));
        return Tasks.forResult(null);
    }

    /**
     * Ignores source and fails whenever the network is off; real Firestore first tries its cache.
     */
    public Task<DocumentSnapshot> get(Source source) {
        if (FirebaseFirestore.getInstance().networkDisabled) {
            return Tasks.forException(new IllegalStateException("Network disabled: " + id + " is not cached"));
        }
        return Tasks.forResult(new DocumentSnapshot(id, documents.get(id)));
    }
}
