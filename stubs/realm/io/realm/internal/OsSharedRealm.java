// Stand-in for Realm Java's internals (the real core is native, Android-only), present so that the generated proxy
// io/realm/tj_somon_somontj_model_LiteAdRealmProxy.java compiles. The in-memory store keeps plain objects and never
// builds proxies or rows; these classes hold rows in memory in the plainest way.
package io.realm.internal;

public class OsSharedRealm {

    /** The store never versions rows, so every read sees version 0. */
    public Long getVersionID() {
        return 0L;
    }
}
