// Realm annotation-processor output for tj.somon.somontj.domain.entity.CreditAttribute, absent from the first commit (only
// tj_somon_somontj_model_LiteAdRealmProxy is given). It holds just what that proxy calls, and hands the copies to the
// in-memory store of the Realm stand-in.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import tj.somon.somontj.domain.entity.CreditAttribute;

public class tj_somon_somontj_domain_entity_CreditAttributeRealmProxy {

    public static final class CreditAttributeColumnInfo extends ColumnInfo {
        CreditAttributeColumnInfo() {
            super(0);
        }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {}
    }

    public static CreditAttribute copyOrUpdate(Realm realm, CreditAttributeColumnInfo columnInfo, CreditAttribute object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static CreditAttribute createDetachedCopy(CreditAttribute realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.INSTANCE.copyOut(realmObject, currentDepth, maxDepth, new IdentityHashMap<>());
    }
}
