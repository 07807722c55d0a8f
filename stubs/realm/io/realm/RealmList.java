// Stand-in for Realm Java (the real library's core is native, Android-only): a list field of a stored class. It is a
// plain list; the store copies it when an object is stored or detached.
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    transient boolean managed;

    public RealmList() {}

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /** Used by the generated proxy for a list bound to a stored row. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        managed = true;
    }

    public boolean isManaged() {
        return managed;
    }
}
