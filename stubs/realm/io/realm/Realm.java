// Stand-in for Realm Java (the real library's core is native, Android-only): a handle on the in-memory store. As in
// Realm, a thread gets the same instance back until it has closed it as often as it opened it, and writes happen in
// transactions (one thread at a time); committing tells live results what changed.
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final ThreadLocal<Realm> CACHED = new ThreadLocal<>();
    private static volatile boolean initialized;
    private static volatile RealmConfiguration defaultConfiguration;
    private final RealmSchema schema = new RealmSchema();
    private boolean inTransaction;

    private Realm() {}

    /** The store belongs to the app's files: an app started on other files (a new install) starts with none. */
    public static synchronized void init(Context context) {
        String directory = context.getFilesDir().getAbsolutePath();
        if (!directory.equals(RealmStore.INSTANCE.directory)) {
            RealmStore.INSTANCE.clear();
            RealmStore.INSTANCE.directory = directory;
        }
        initialized = true;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (!initialized || defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = CACHED.get();
        if (realm != null && !realm.isClosed()) {
            realm.references++;
            return realm;
        }
        realm = new Realm();
        CACHED.set(realm);
        return realm;
    }

    /** Empties the store; the configuration names no file here. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.INSTANCE.clear();
        return true;
    }

    public static boolean compactRealm(RealmConfiguration configuration) {
        return true;
    }

    /** An uncounted handle, for RealmObject.getRealm(). */
    static Realm borrowed() {
        return new Realm();
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return new Table(clazz.getSimpleName());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return RealmStore.INSTANCE.copyIn(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return RealmStore.INSTANCE.copyIn(object, true);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        return RealmStore.INSTANCE.copyOut(object, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) copies.add(RealmStore.INSTANCE.copyOut(object, 0, Integer.MAX_VALUE, done));
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        RealmStore.INSTANCE.clear(clazz);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        RealmStore.INSTANCE.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        RealmStore.INSTANCE.settle();
        end();
        for (RealmResults<?> results : RealmStore.INSTANCE.observed) results.changed();
    }

    /** Ends the transaction; what it wrote is not undone. */
    public void cancelTransaction() {
        checkInTransaction();
        end();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) cancelTransaction();
            throw e;
        }
    }

    public void refresh() {
        checkIfValid();
    }

    /** Nothing registers a listener on the Realm itself here, so there is none to remove. */
    public void removeAllChangeListeners() {
        checkIfValid();
    }

    @Override
    public void close() {
        if (references <= 0) return;
        if (--references == 0) {
            if (inTransaction) cancelTransaction();
            if (CACHED.get() == this) CACHED.remove();
        }
    }

    private void end() {
        inTransaction = false;
        RealmStore.INSTANCE.writeLock.unlock();
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }
}
