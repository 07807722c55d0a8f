// Stand-in for Realm Java's internals (the real core is native, Android-only), present so that the generated proxy
// io/realm/tj_somon_somontj_model_LiteAdRealmProxy.java compiles. The in-memory store keeps plain objects and never
// builds proxies or rows; these classes hold rows in memory in the plainest way.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public interface Row {
    long getObjectKey();

    Table getTable();

    String getString(long columnKey);

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    Date getDate(long columnKey);

    boolean isNull(long columnKey);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    OsList getModelList(long columnKey);

    OsList getValueList(long columnKey, RealmFieldType fieldType);

    void setString(long columnKey, String value);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setDate(long columnKey, Date date);

    void setNull(long columnKey);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);
}
