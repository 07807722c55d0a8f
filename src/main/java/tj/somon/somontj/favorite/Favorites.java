package tj.somon.somontj.favorite;

import io.realm.Realm;
import io.realm.RealmResults;

import tj.somon.somontj.model.Favorite;
import tj.somon.somontj.model.LocalFavorite;
import tj.somon.somontj.realm.SafeRealm;

/**
 * Static helpers over the Realm favorites tables. Every call opens and closes its own Realm
 * instance.
 */
@Deprecated
public class Favorites {
	private Favorites() {
	}

	@Deprecated
	public static void clear() {
		// Both tables are cleared in two separate transactions. If the second fails, the first
		// stays cleared.
		clearFavorites();
		clearLocalFavorites();
	}

	@Deprecated
	public static boolean isFavorite(int aAdId) {
		try (final Realm realm = SafeRealm.get().realm()) {
			// A local entry counts only while it is not flagged deleted. Otherwise the answer
			// depends on the Favorite table alone.
			if (realm.where(LocalFavorite.class).equalTo("id", aAdId).and().
					equalTo("deleted", false).findFirst() != null) return true;
			return realm.where(Favorite.class).equalTo("id", aAdId).findFirst() != null;
		}
	}

	@Deprecated
	public static void clearLocalFavorites() {
		try (Realm realm = SafeRealm.get().realm()) {
			final RealmResults<LocalFavorite> favoritesRealmResults = realm.where(LocalFavorite.class).findAll();
			if (favoritesRealmResults != null) {
				// Realm rejects writes outside a transaction, so the delete runs inside
				// executeTransaction.
				realm.executeTransaction(realmInt -> favoritesRealmResults.deleteAllFromRealm());
			}
		}
	}

	@Deprecated
	public static void clearFavorites() {
		try (Realm realm = SafeRealm.get().realm()) {
			final RealmResults<Favorite> favoritesRealmResults = realm.where(Favorite.class).findAll();
			if (favoritesRealmResults != null) {
				realm.executeTransaction(realmInt -> favoritesRealmResults.deleteAllFromRealm());
			}
		}
	}
}
