// Stand-in for Realm Java's internals (the real core is native, Android-only), present so that the generated proxy
// io/realm/tj_somon_somontj_model_LiteAdRealmProxy.java compiles. The in-memory store keeps plain objects and never
// builds proxies or rows; these classes hold rows in memory in the plainest way.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UncheckedRow implements Row {
    private final Table table;
    private final long key;
    final Map<Long, Object> values = new HashMap<>();

    UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    @Override public long getObjectKey() { return key; }
    @Override public Table getTable() { return table; }
    @Override public String getString(long columnKey) { return (String) values.get(columnKey); }
    @Override public long getLong(long columnKey) { Object v = values.get(columnKey); return v == null ? 0 : ((Number) v).longValue(); }
    @Override public boolean getBoolean(long columnKey) { return Boolean.TRUE.equals(values.get(columnKey)); }
    @Override public Date getDate(long columnKey) { return (Date) values.get(columnKey); }
    @Override public boolean isNull(long columnKey) { return values.get(columnKey) == null; }
    @Override public boolean isNullLink(long columnKey) { return values.get(columnKey) == null; }
    @Override public long getLink(long columnKey) { return getLong(columnKey); }
    /**
     * A list column keeps its OsList in the values map, created empty on first read, so
     * getModelList and getValueList on one key return the same object every time. Realm's row
     * instead builds a new OsList wrapper over the native list on each call.
     */
    @Override public OsList getModelList(long columnKey) { return (OsList) values.computeIfAbsent(columnKey, k -> new OsList()); }
    @Override public OsList getValueList(long columnKey, RealmFieldType fieldType) { return getModelList(columnKey); }
    @Override public void setString(long columnKey, String value) { values.put(columnKey, value); }
    @Override public void setLong(long columnKey, long value) { values.put(columnKey, value); }
    @Override public void setBoolean(long columnKey, boolean value) { values.put(columnKey, value); }
    @Override public void setDate(long columnKey, Date date) { values.put(columnKey, date); }
    @Override public void setNull(long columnKey) { values.put(columnKey, null); }
    @Override public void setLink(long columnKey, long value) { values.put(columnKey, value); }
    @Override public void nullifyLink(long columnKey) { values.put(columnKey, null); }
}
