// Stand-in for Realm Java (the real library's core is native, Android-only): base of the app's stored classes. An
// object is managed once the in-memory store holds it, and invalid once deleted from it.
package io.realm;

import io.reactivex.Flowable;

public abstract class RealmObject implements RealmModel {
    transient boolean realm$managed;
    transient boolean realm$deleted;

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isFrozen() {
        return false;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /** The Realm of a managed object, else null. */
    public Realm getRealm() {
        return isManaged() ? Realm.borrowed() : null;
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        return Flowable.just((E) this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && !RealmStore.isDeleted(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.isManaged(object);
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!isManaged(object)) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        RealmStore.INSTANCE.delete(object);
    }
}
