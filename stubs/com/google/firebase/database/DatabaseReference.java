// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database): a path in
// the one in-memory tree of FirebaseDatabase. Writes change the tree; value listeners get a snapshot
// of their path, posted on the main looper, when added and after every write at, above or below it.
package com.google.firebase.database;

public class DatabaseReference {
    final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Key characters go unchecked here; the SDK throws on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(FirebaseDatabase.join(path, pathString));
    }

    public void setValue(Object value) {
        FirebaseDatabase.write(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.addListener(path, listener);
        return listener;
    }

    // The listener gets the first snapshot only.
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                removeEventListener(this);
                listener.onDataChange(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onCancelled(error);
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.removeListener(listener);
    }
}
