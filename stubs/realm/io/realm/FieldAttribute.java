// Stand-in for Realm Java (the real library's core is native, Android-only): attributes a migration gives a new field.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
