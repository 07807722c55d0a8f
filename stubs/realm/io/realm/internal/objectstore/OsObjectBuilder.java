// Stand-in for Realm Java's internals (the real core is native, Android-only), present so that the generated proxy
// io/realm/tj_somon_somontj_model_LiteAdRealmProxy.java compiles. The in-memory store keeps plain objects and never
// builds proxies or rows; these classes hold rows in memory in the plainest way.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * The flags are ignored in this stub, unlike Realm, where they change how values are set, such
     * as skipping fields whose stored value is already the same.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void addString(long columnKey, String value) { values.put(columnKey, value); }
    public void addInteger(long columnKey, Number value) { values.put(columnKey, value == null ? null : value.longValue()); }
    public void addBoolean(long columnKey, Boolean value) { values.put(columnKey, value); }
    public void addDate(long columnKey, Date value) { values.put(columnKey, value); }
    public void addNull(long columnKey) { values.put(columnKey, null); }
    public void addObject(long columnKey, RealmModel value) { values.put(columnKey, key(value)); }
    public void addStringList(long columnKey, RealmList<String> list) { values.put(columnKey, list); }
    public void addIntegerList(long columnKey, RealmList<Integer> list) { values.put(columnKey, list); }

    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) {
        values.put(columnKey, list);
    }

    public UncheckedRow createNewObject() {
        UncheckedRow row = table.create();
        write(row);
        return row;
    }

    /** Overwrites the stored row whose first given column (the primary key) holds the first given value. */
    public void updateExistingTopLevelObject() {
        Map.Entry<Long, Object> key = values.entrySet().iterator().next();
        Object value = key.getValue();
        long rowKey = value instanceof String ? table.findFirstString(key.getKey(), (String) value)
                : value instanceof Long ? table.findFirstLong(key.getKey(), (Long) value) : table.findFirstNull(key.getKey());
        // When no row holds that primary key, this stub writes nothing, unlike Realm, which
        // creates the object in that case.
        if (rowKey != Table.NO_MATCH) write(table.getUncheckedRow(rowKey));
    }

    private void write(UncheckedRow row) {
        // List and object-list values are kept in the map but never reach the row here, unlike
        // Realm, which writes those columns too.
        for (Map.Entry<Long, Object> e : values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) row.setString(e.getKey(), (String) v);
            else if (v instanceof Long) row.setLong(e.getKey(), (Long) v);
            else if (v instanceof Boolean) row.setBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Date) row.setDate(e.getKey(), (Date) v);
            else if (v == null) row.setNull(e.getKey());
        }
    }

    private static Long key(RealmModel value) {
        return value instanceof RealmObjectProxy ? ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey() : null;
    }
}
