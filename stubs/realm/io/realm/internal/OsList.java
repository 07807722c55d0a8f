// Stand-in for Realm Java's internals (the real core is native, Android-only), present so that the generated proxy
// io/realm/tj_somon_somontj_model_LiteAdRealmProxy.java compiles. The in-memory store keeps plain objects and never
// builds proxies or rows; these classes hold rows in memory in the plainest way.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsList {
    private final List<Object> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public void removeAll() {
        items.clear();
    }

    public void addNull() {
        items.add(null);
    }

    public void addRow(long objectKey) {
        items.add(objectKey);
    }

    public void setRow(long index, long objectKey) {
        items.set((int) index, objectKey);
    }

    public void addString(String value) {
        items.add(value);
    }

    public void addLong(long value) {
        items.add(value);
    }
}
