// Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase.database): what the
// stand-in database (FirebaseDatabase) calls on the main looper with the value at a path.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
