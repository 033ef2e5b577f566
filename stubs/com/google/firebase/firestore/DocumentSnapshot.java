// Stand-in for Cloud Firestore's DocumentSnapshot (not served here): one document's fields as
// read (a write replaces the stored map, never changes it); a missing document has no data.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public Long getLong(String field) {
        Number number = (Number) get(field);
        return number == null ? null : number.longValue();
    }
}
