// Stand-in for Realm Java (the real library's core is native, Android-only): column types the generated proxy names.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DATE,
    OBJECT,
    LIST,
    INTEGER_LIST,
    STRING_LIST
}
