// Stand-in for Realm Java (the real library's core is native, Android-only): the store as a migration sees it, by
// class name. The in-memory store starts empty in each process, so no migration is ever run against it.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
