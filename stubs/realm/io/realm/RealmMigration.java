// Stand-in for Realm Java (the real library's core is native, Android-only): upgrades a stored schema. The in-memory
// store starts empty in every process, so it never has an older file to migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
