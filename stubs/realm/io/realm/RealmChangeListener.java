// Stand-in for Realm Java (the real library's core is native, Android-only): told when query results change.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
