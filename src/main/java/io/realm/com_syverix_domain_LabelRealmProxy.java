// Realm annotation-processor output for com.syverix.domain.Label, absent from the first commit (only
// tj_somon_somontj_model_LiteAdRealmProxy is given). It holds just what that proxy calls, and hands the copies to the
// in-memory store of the Realm stand-in.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import com.syverix.domain.Label;

public class com_syverix_domain_LabelRealmProxy {

    public static final class LabelColumnInfo extends ColumnInfo {
        LabelColumnInfo() {
            super(0);
        }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {}
    }

    public static Label copyOrUpdate(Realm realm, LabelColumnInfo columnInfo, Label object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static Label createDetachedCopy(Label realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.INSTANCE.copyOut(realmObject, currentDepth, maxDepth, new IdentityHashMap<>());
    }
}
