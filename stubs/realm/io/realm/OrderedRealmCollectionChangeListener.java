// Stand-in for Realm Java (the real library's core is native, Android-only): told when query results change, with
// the ranges that changed.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
