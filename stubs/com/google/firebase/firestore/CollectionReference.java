// Stand-in for Cloud Firestore's CollectionReference (not served here): a query over all the
// documents of one in-memory collection.
package com.google.firebase.firestore;

import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference(Map<String, Map<String, Object>> documents) {
        super(documents, null, null, null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documents, documentPath);
    }
}
