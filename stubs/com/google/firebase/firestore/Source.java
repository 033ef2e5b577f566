// Stand-in for Cloud Firestore's Source (not served here): where a read is served from; the
// in-memory store has one place only.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT
}
