// Stand-in for Realm Java (the real library's core is native, Android-only): sort direction of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
