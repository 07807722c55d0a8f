// Stand-in for Firebase Realtime Database (not served here): the in-memory JSON tree behind every reference, with
// its listeners. Values are held as Boolean, Long, Double, String or a key-ordered map; writes notify listeners on
// the main thread, as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Repo {
    static final Repo INSTANCE = new Repo();

    /** Integer keys first, numerically, then the rest as text: the order the real database gives children. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a), ib = intKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 9 || (key.length() > 1 && key.charAt(0) == '0')) return null;
        for (int i = 0; i < key.length(); i++) if (!Character.isDigit(key.charAt(i))) return null;
        return Integer.parseInt(key);
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long lastPushTime;
    private int pushCounter;

    static final class Registration {
        final Query query;
        final Object listener;
        final boolean single;
        boolean fired;
        Object last;

        Registration(Query query, Object listener, boolean single) {
            this.query = query;
            this.listener = listener;
            this.single = single;
        }
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Writes each path's value (null removes) as one change, then tells the listeners. */
    void write(Map<List<String>, Object> values) {
        synchronized (this) {
            for (Map.Entry<List<String>, Object> e : values.entrySet()) {
                root = put(root, e.getKey(), 0, Mapper.toTree(e.getValue()));
            }
        }
        notifyListeners();
    }

    /** Copies each map on the way down, so data a listener last saw is never changed under it. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        Object child = put(map.get(path.get(depth)), path, depth + 1, value);
        if (child == null) map.remove(path.get(depth));
        else map.put(path.get(depth), child);
        return map.isEmpty() ? null : map;
    }

    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        if (now != lastPushTime) {
            lastPushTime = now;
            pushCounter = 0;
        }
        return String.format("-%013d%06d", now, pushCounter++);
    }

    void add(Query query, Object listener, boolean single) {
        Registration registration = new Registration(query, listener, single);
        synchronized (this) {
            registrations.add(registration);
        }
        main.post(() -> deliver(registration));
    }

    synchronized void remove(Object listener) {
        registrations.removeIf(r -> r.listener == listener);
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    private void notifyListeners() {
        List<Registration> current;
        synchronized (this) {
            current = new ArrayList<>(registrations);
        }
        for (Registration r : current) main.post(() -> deliver(r));
    }

    /** Runs on the main thread: compares what the listener last saw with the data now, and reports the difference. */
    @SuppressWarnings("unchecked")
    private void deliver(Registration r) {
        Object now;
        synchronized (this) {
            if (!registrations.contains(r)) return;
            now = r.query.view(read(r.query.path));
            if (r.fired && Objects.equals(now, r.last)) return;
            if (r.single) registrations.remove(r);
        }
        Object before = r.last;
        r.last = now;
        r.fired = true;
        DatabaseReference ref = r.query.getRef();
        if (r.listener instanceof ValueEventListener) {
            ((ValueEventListener) r.listener).onDataChange(new DataSnapshot(ref, now));
            return;
        }
        ChildEventListener listener = (ChildEventListener) r.listener;
        Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : new TreeMap<>();
        Map<String, Object> fresh = now instanceof Map ? (Map<String, Object>) now : new TreeMap<>();
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!fresh.containsKey(e.getKey())) listener.onChildRemoved(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        }
        String previous = null;
        for (Map.Entry<String, Object> e : fresh.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            if (!old.containsKey(e.getKey())) listener.onChildAdded(snapshot, previous);
            else if (!Objects.equals(old.get(e.getKey()), e.getValue())) listener.onChildChanged(snapshot, previous);
            previous = e.getKey();
        }
    }
}
