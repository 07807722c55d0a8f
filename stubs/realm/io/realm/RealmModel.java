// Stand-in for Realm Java (the real library's core is native, Android-only): marks a class the store can hold.
package io.realm;

public interface RealmModel {}
