// Realm annotation-processor output for tj.somon.somontj.model.User, absent from the first commit (only
// tj_somon_somontj_model_LiteAdRealmProxy is given). It holds just what that proxy calls, and hands the copies to the
// in-memory store of the Realm stand-in.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import tj.somon.somontj.model.User;

public class tj_somon_somontj_model_UserRealmProxy {

    public static final class UserColumnInfo extends ColumnInfo {
        UserColumnInfo() {
            super(0);
        }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {}
    }

    public static User copyOrUpdate(Realm realm, UserColumnInfo columnInfo, User object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.INSTANCE.copyOut(realmObject, currentDepth, maxDepth, new IdentityHashMap<>());
    }
}
