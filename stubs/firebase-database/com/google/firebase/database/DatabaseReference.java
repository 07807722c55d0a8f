// Stand-in for Firebase Realtime Database (not served here): a location in the in-memory tree that can be read and written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(List<String> path) {
        super(Collections.unmodifiableList(path), 0);
    }

    public DatabaseReference child(String pathString) {
        List<String> child = new ArrayList<>(path);
        // Keys go unchecked here; the real client throws a DatabaseException for keys containing
        // '.', '#', '$', '[' or ']'.
        for (String key : pathString.split("/")) if (!key.isEmpty()) child.add(key);
        return new DatabaseReference(child);
    }

    public DatabaseReference push() {
        return child(Repo.INSTANCE.nextPushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(new ArrayList<>(path.subList(0, path.size() - 1)));
    }

    public Task<DataSnapshot> get() {
        // The task is already complete when returned, whereas the real client's completes later,
        // once the data arrives.
        return Tasks.forResult(new DataSnapshot(this, Repo.INSTANCE.read(path)));
    }

    public Task<Void> setValue(Object value) {
        write(Collections.singletonMap(path, value), null);
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        write(Collections.singletonMap(path, value), listener);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void removeValue(CompletionListener listener) {
        setValue(null, listener);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        write(paths(update), null);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        write(paths(update), listener);
    }

    private Map<List<String>, Object> paths(Map<String, Object> update) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) values.put(child(e.getKey()).path, e.getValue());
        return values;
    }

    private void write(Map<List<String>, Object> values, CompletionListener listener) {
        Repo.INSTANCE.write(values);
        if (listener != null) Repo.INSTANCE.post(() -> listener.onComplete(null, this));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        // The real reference prints the database's URL instead.
        return "memory:/" + String.join("/", path);
    }

    static DatabaseReference root() {
        return new DatabaseReference(Arrays.<String>asList());
    }
}
