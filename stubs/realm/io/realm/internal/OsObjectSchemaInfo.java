// Stand-in for Realm Java's internals (the real core is native, Android-only), present so that the generated proxy
// io/realm/tj_somon_somontj_model_LiteAdRealmProxy.java compiles. The in-memory store keeps plain objects and never
// builds proxies or rows; these classes hold rows in memory in the plainest way.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    final String className;
    private final List<String> properties;

    private OsObjectSchemaInfo(String className, List<String> properties) {
        this.className = className;
        this.properties = properties;
    }

    long columnKey(String property) {
        return properties.indexOf(property);
    }

    public static class Builder {
        private final String className;
        private final List<String> properties = new ArrayList<>();

        public Builder(String publicName, String internalName, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = internalName;
        }

        public Builder addPersistedProperty(String publicName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.add(internalName);
            return this;
        }

        public Builder addPersistedLinkProperty(String publicName, String internalName, RealmFieldType type, String linkedClassName) {
            properties.add(internalName);
            return this;
        }

        public Builder addPersistedValueListProperty(String publicName, String internalName, RealmFieldType type, boolean isRequired) {
            properties.add(internalName);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, properties);
        }
    }
}
