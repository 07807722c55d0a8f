// Stand-in for Realm Java's internals (the real core is native, Android-only), present so that the generated proxy
// io/realm/tj_somon_somontj_model_LiteAdRealmProxy.java compiles. The in-memory store keeps plain objects and never
// builds proxies or rows; these classes hold rows in memory in the plainest way.
package io.realm.internal;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class Table {
    public static final long NO_MATCH = -1;
    /**
     * Rows live in this static map, keyed only by table name, for the whole process, so every
     * Table built under the same name shares one set of rows. A real Realm Table wraps a native
     * table that belongs to a single open Realm file.
     */
    private static final Map<String, Map<Long, UncheckedRow>> ROWS = new LinkedHashMap<>();
    private final String name;
    private final Map<Long, UncheckedRow> rows;

    public Table(String name) {
        this.name = name;
        synchronized (ROWS) {
            this.rows = ROWS.computeIfAbsent(name, n -> new LinkedHashMap<>());
        }
    }

    public String getName() {
        return name;
    }

    public UncheckedRow create() {
        UncheckedRow row = new UncheckedRow(this, rows.size());
        rows.put(row.getObjectKey(), row);
        return row;
    }

    public UncheckedRow getUncheckedRow(long objectKey) {
        return rows.get(objectKey);
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    private long findFirst(long columnKey, Object value) {
        for (UncheckedRow row : rows.values()) if (Objects.equals(row.values.get(columnKey), value)) return row.getObjectKey();
        return NO_MATCH;
    }

    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) { rows.get(rowKey).setLong(columnKey, value); }
    public void setString(long columnKey, long rowKey, String value, boolean isDefault) { rows.get(rowKey).setString(columnKey, value); }
    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) { rows.get(rowKey).setBoolean(columnKey, value); }
    public void setDate(long columnKey, long rowKey, Date date, boolean isDefault) { rows.get(rowKey).setDate(columnKey, date); }
    public void setNull(long columnKey, long rowKey, boolean isDefault) { rows.get(rowKey).setNull(columnKey); }
    public void setLink(long columnKey, long rowKey, long value, boolean isDefault) { rows.get(rowKey).setLink(columnKey, value); }
}
