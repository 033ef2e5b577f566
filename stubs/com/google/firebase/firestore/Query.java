// Stand-in for Cloud Firestore's Query (not served here): filters the documents held in memory by
// equality, numbers being equal by value as Firestore compares them.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final Map<String, Map<String, Object>> documents;
    private final Query parent;
    private final String field;
    private final Object value;

    Query(Map<String, Map<String, Object>> documents, Query parent, String field, Object value) {
        this.documents = documents;
        this.parent = parent;
        this.field = field;
        this.value = value;
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(documents, this, field, value);
    }

    /**
     * Results come in the in-memory map's insertion order, whereas Firestore orders query results
     * by document ID by default.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            if (matches(document.getValue())) {
                found.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> data) {
        if (parent == null) {
            return true;
        }
        if (!data.containsKey(field) || !parent.matches(data)) {
            return false;
        }
        Object stored = data.get(field);
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(stored, value);
    }
}
