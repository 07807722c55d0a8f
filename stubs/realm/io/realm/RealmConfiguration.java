// Stand-in for Realm Java (the real library's core is native, Android-only): names a store and how it is opened.
// Every configuration here opens the one in-memory store of the process, which starts empty, so schema version,
// migration and compaction have nothing to act on.
package io.realm;

public class RealmConfiguration {

    RealmConfiguration() {}

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder compactOnLaunch() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
