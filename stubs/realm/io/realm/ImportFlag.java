// Stand-in for Realm Java (the real library's core is native, Android-only): options of a copy into the store, as the
// generated proxy passes them on.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
