// Stand-in for Cloud Firestore's ListenerRegistration (com.google.firebase.firestore): detaches a snapshot
// listener of the stand-in Firestore (FirebaseFirestore).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
