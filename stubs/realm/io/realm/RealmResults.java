// Stand-in for Realm Java (the real library's core is native, Android-only): the live result of a query. Reading it
// always reflects the store; listeners hear of changes after each commit on the looper of the thread that added
// them, and results from findAllAsync also report their first load.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final boolean async;
    private final List<Object> listeners = new ArrayList<>();
    private Handler handler;
    private List<E> lastItems;
    private List<List<Object>> lastContents;
    private long snapshotVersion = -1;
    private List<E> snapshot;

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        this.async = async;
    }

    /** Cached per store version; inside a write transaction objects may change in place, so it is read afresh. */
    private synchronized List<E> items() {
        if (RealmStore.INSTANCE.writeLock.isHeldByCurrentThread()) return query.evaluate();
        long version = RealmStore.INSTANCE.version;
        if (snapshot == null || version != snapshotVersion) {
            snapshot = query.evaluate();
            snapshotVersion = version;
        }
        return snapshot;
    }

    @Override
    public E get(int index) {
        return items().get(index);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(items()).iterator();
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(items());
        for (E item : all) RealmStore.INSTANCE.delete((RealmModel) item);
        snapshot = null;
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }

    public void removeAllChangeListeners() {
        synchronized (this) {
            listeners.clear();
        }
        // by identity: a list equals any other list of the same items, so remove and contains would take another
        // query's results (two empty results are equal)
        RealmStore.INSTANCE.observed.removeIf(r -> r == this);
    }

    private void listen(Object listener) {
        synchronized (this) {
            listeners.add(listener);
            if (handler == null) handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        }
        if (RealmStore.INSTANCE.observed.stream().noneMatch(r -> r == this)) RealmStore.INSTANCE.observed.add(this);
        if (lastItems == null) {
            if (async) handler.post(this::deliver);
            else remember(items());
        }
    }

    void changed() {
        Handler h = handler;
        if (h != null) h.post(this::deliver);
    }

    /** Compares the results now with those last reported and tells the listeners what moved. */
    @SuppressWarnings("unchecked")
    private void deliver() {
        List<Object> current;
        synchronized (this) {
            if (listeners.isEmpty()) return;
            current = new ArrayList<>(listeners);
        }
        List<E> items = new ArrayList<>(items());
        List<List<Object>> contents = contents(items);
        OrderedCollectionChangeSet changeSet;
        if (lastItems == null) {
            changeSet = new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.INITIAL, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        } else {
            List<Integer> deletions = new ArrayList<>(), insertions = new ArrayList<>(), changes = new ArrayList<>();
            for (int i = 0; i < lastItems.size(); i++) if (indexOf(items, lastItems.get(i)) < 0) deletions.add(i);
            for (int i = 0; i < items.size(); i++) {
                int before = indexOf(lastItems, items.get(i));
                if (before < 0) insertions.add(i);
                else if (!Objects.equals(lastContents.get(before), contents.get(i))) changes.add(i);
            }
            if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) return;
            changeSet = new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.UPDATE, deletions, insertions, changes);
        }
        lastItems = items;
        lastContents = contents;
        for (Object listener : current) {
            if (listener instanceof RealmChangeListener) ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            else ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, changeSet);
        }
    }

    private void remember(List<E> items) {
        lastItems = new ArrayList<>(items);
        lastContents = contents(lastItems);
    }

    private static int indexOf(List<?> list, Object item) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == item) return i;
        return -1;
    }

    /** Each object's field values (lists copied), to tell a changed object from an unchanged one. */
    private static List<List<Object>> contents(List<?> items) {
        List<List<Object>> contents = new ArrayList<>();
        for (Object item : items) {
            List<Object> values = new ArrayList<>();
            for (java.lang.reflect.Field f : RealmStore.fields(item.getClass())) {
                Object v = RealmStore.read(f, item);
                values.add(v instanceof List ? new ArrayList<>((List<?>) v) : v);
            }
            contents.add(values);
        }
        return contents;
    }
}
