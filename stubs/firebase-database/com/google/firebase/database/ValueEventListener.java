// Stand-in for Firebase Realtime Database (not served here): told the value at a location, then each change of it.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
