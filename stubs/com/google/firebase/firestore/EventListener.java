// Stand-in for Cloud Firestore's EventListener (com.google.firebase.firestore): what the stand-in Firestore
// (FirebaseFirestore) calls on the main looper with a document's current state.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
