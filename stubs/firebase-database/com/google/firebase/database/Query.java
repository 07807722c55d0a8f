// Stand-in for Firebase Realtime Database (not served here): a location, optionally limited to its last children,
// that listeners attach to.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final List<String> path;
    final int limitLast;

    Query(List<String> path, int limitLast) {
        this.path = path;
        this.limitLast = limitLast;
    }

    public Query limitToLast(int limit) {
        return new Query(path, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Repo.INSTANCE.add(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Repo.INSTANCE.add(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Repo.INSTANCE.add(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Repo.INSTANCE.remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        Repo.INSTANCE.remove(listener);
    }

    /** What this query shows of the data at its location: all of it, or only the last children. */
    @SuppressWarnings("unchecked")
    Object view(Object data) {
        if (limitLast <= 0 || !(data instanceof Map)) return data;
        TreeMap<String, Object> all = (TreeMap<String, Object>) data;
        TreeMap<String, Object> last = new TreeMap<>(Repo.KEY_ORDER);
        for (String key : all.descendingKeySet()) {
            if (last.size() == limitLast) break;
            last.put(key, all.get(key));
        }
        return last;
    }
}
