/*
 * Static helpers over two Realm favourite tables: LocalFavorite rows are pending device-side
 * changes, flagged by deleted, and Favorite rows hold the server list. isFavorite checks both,
 * getFavoriteIds reads pending changes, removeLocalFavorite drops them after upload, and
 * updateFavorites replaces the server list and flags matching LiteAd rows. Each method opens and
 * closes its own Realm except getFavoriteIds, which runs in the caller's.
 */
package tj.somon.somontj.favorite;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import tj.somon.somontj.model.Favorite;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.LocalFavorite;
import tj.somon.somontj.realm.SafeRealm;

@Deprecated
public class Favorites {
	private Favorites() {
	}

	@Deprecated
	public static void clear() {
		// Server rows are cleared before local ones, each in its own transaction, so a failure in
		// the second leaves the first already cleared.
		clearFavorites();
		clearLocalFavorites();
	}

	@Deprecated
	public static boolean isFavorite(int aAdId) {
		try (final Realm realm = SafeRealm.get().realm()) {
			// A local row marked deleted does not count here, yet the id still reports true if it
			// is in the Favorite table, because that check runs next.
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

	/**
	 * Ids of the local favourites not yet sent: the removed ones when {@code deleted}, else the
	 * added ones.
	 */
	@Deprecated
	public static int[] getFavoriteIds(Realm realm, boolean deleted) {
		final RealmResults<LocalFavorite> results = realm.where(LocalFavorite.class).equalTo("deleted", deleted).findAll();
		final int[] ids = new int[results.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = results.get(i).getId();
		}
		return ids;
	}

	/**
	 * Drops the given local favourites once the server has them; with {@code updateAds} the
	 * stored ads lose their favourite flag too.
	 */
	@Deprecated
	public static void removeLocalFavorite(boolean updateAds, int[] ids) {
		// The Realm in() filter takes an Integer array, so the primitive ids are boxed first.
		final Integer[] boxed = new Integer[ids.length];
		for (int i = 0; i < ids.length; i++) boxed[i] = ids[i];
		try (Realm realm = SafeRealm.get().realm()) {
			realm.executeTransaction(realmInt -> {
				realmInt.where(LocalFavorite.class).in("id", boxed).findAll().deleteAllFromRealm();
				if (updateAds) {
					for (LiteAd ad : realmInt.where(LiteAd.class).in("id", boxed).findAll()) ad.setFavorite(false);
				}
			});
		}
	}

	/**
	 * Replaces the server favourites with {@code ids} and marks those stored ads as favourites.
	 */
	@Deprecated
	public static void updateFavorites(List<Integer> ids) {
		try (Realm realm = SafeRealm.get().realm()) {
			realm.executeTransaction(realmInt -> {
				// Delete and re-insert share one transaction, so readers never see a half-replaced
				// list.
				realmInt.where(Favorite.class).findAll().deleteAllFromRealm();
				for (Integer id : ids) {
					realmInt.copyToRealmOrUpdate(new Favorite(id));
				}
				// Only ads whose id is in the list are set to true; ads outside it keep whatever
				// flag they already had.
				for (LiteAd ad : realmInt.where(LiteAd.class).in("id", ids.toArray(new Integer[0])).findAll()) ad.setFavorite(true);
			});
		}
	}
}
