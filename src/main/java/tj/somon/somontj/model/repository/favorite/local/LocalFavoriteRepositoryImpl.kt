/*
 * Keeps the user's favorite ads in Realm as two kinds of rows: LocalFavorite rows for changes made
 * on the device, which carry a deleted flag and a timestamp, and Favorite rows for the server's
 * list, which updateFavorites replaces as a whole. Adding or removing writes these rows, sets
 * isFavorite on the matching LiteAd rows, and then starts FavoritesUploadWorker either now or
 * delayed. Removing a favorite marks its local row as deleted instead of dropping it, so
 * getLocalFavoriteIds(true) can still return it.
 */
package tj.somon.somontj.model.repository.favorite.local

import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tj.somon.somontj.favorite.FavoritesUploadWorker
import tj.somon.somontj.model.Favorite
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class LocalFavoriteRepositoryImpl @Inject constructor(
        private val eventTracker: EventTracker,
        private val prefManager: PrefManager
) : LocalFavoriteRepository {

    /**
     * One Realm is opened at construction and shared by most methods. Realm instances are bound to
     * their thread, so these methods must run on the thread that built the repository.
     */
    private val realm = SafeRealm.get().realm()

    /**
     * A signed-out user may hold at most 50 undeleted local favorites. With 49 the check returns
     * true, and with 50 it returns false. A signed-in user has no limit. The ids are only logged.
     * This runs on the IO dispatcher, so it opens its own Realm, and use closes it.
     */
    override suspend fun canAddFavoriteAsync(ids: IntArray): Boolean = withContext(Dispatchers.IO) {
        Timber.v("addFavorite %s", Arrays.toString(ids))
        SafeRealm.get().realm().use { realm ->
            if (!prefManager.isSingIn) {
                val unDeletedFavorites = realm
                        .where(LocalFavorite::class.java)
                        .equalTo("deleted", false)
                        .count()
                unDeletedFavorites < 50
            } else {
                true
            }
        }
    }

    /**
     * Same check as canAddFavoriteAsync, but wrapped in a Single. The work runs on whatever
     * scheduler the subscriber chooses.
     */
    @Deprecated("")
    override fun canAddFavorite(vararg ids: Int): Single<Boolean> {
        return Single.fromCallable {
            Timber.v("addFavorite %s", Arrays.toString(ids))
            SafeRealm.get().realm().use { realm ->
                if (!prefManager.isSingIn) {
                    val unDeletedFavorites = realm
                            .where(LocalFavorite::class.java)
                            .equalTo("deleted", false)
                            .count()
                    unDeletedFavorites < 50
                } else {
                    true
                }
            }
        }
    }


    /**
     * An ad counts as a favorite if it has an undeleted local row or any server Favorite row.
     */
    override fun isAdInFavorites(adId: Int): Boolean {
        return realm.where(LocalFavorite::class.java)
                .equalTo("id", adId)
                .and().equalTo("deleted", false).findFirst() != null
                || realm.where(Favorite::class.java).equalTo("id", adId).findFirst() != null
    }

    /**
     * Unlike removeFavorite, this deletes the local rows outright. With isUpdateAds set, it also
     * clears isFavorite on the matching LiteAds.
     */
    override fun removeLocalFavorite(isUpdateAds: Boolean, vararg adIds: Int) {
        SafeRealm.get().realm().use {realm->
            val results: RealmResults<LocalFavorite> = realm.where(LocalFavorite::class.java)
                    .`in`("id", adIds.toTypedArray())
                    .findAll()
            if (results != null) {
                realm.executeTransaction { results.deleteAllFromRealm() }
            }
            if (isUpdateAds) {
                favoriteLiteAd(realm, false, *adIds)
            }
        }
    }

    /**
     * Vararg overload: it opens its own transaction, so it must not be called from inside one.
     * refresh moves this instance to the newest data.
     */
    private fun favoriteLiteAd(realm: Realm, isFavorite: Boolean, vararg adIds: Int) {
        realm.executeTransaction {
            val ads: RealmResults<LiteAd> = it.where(LiteAd::class.java)
                    .`in`("id", adIds.toTypedArray())
                    .findAll()
            ads?.forEach { ad -> ad.isFavorite = isFavorite }
        }
        realm.refresh()
    }

    /**
     * Single-id overload with no transaction of its own. Callers must already be inside one, as
     * updateFavorites is.
     */
    private fun favoriteLiteAd(realm: Realm, isFavorite: Boolean, id: Int) {
        val ads: RealmResults<LiteAd> = realm.where(LiteAd::class.java)
                .equalTo("id", id)
                .findAll()
        ads?.forEach { ad -> ad.isFavorite = isFavorite }
    }

    /**
     * The local row is written first, then the upload is scheduled, and the analytics event is
     * logged last.
     */
    override fun addFavorite(syncImmediately: Boolean, vararg ids: Int) {
        addLocalFavorite(*ids)
        if (syncImmediately) {
            FavoritesUploadWorker.startNow()
        } else {
            FavoritesUploadWorker.startDelayed()
        }

        eventTracker.logEvent(Event.AddAdvToFavourites, AnalyticsType.DEFAULT)
    }

    private fun addLocalFavorite(vararg ids: Int) {
        Timber.v("addLocalFavorite %s", Arrays.toString(ids))

        realm.executeTransaction {
            val now = System.currentTimeMillis()
            for (id in ids) {
                // Every id in one call gets the same timestamp, now + 1. An existing row with
                // the same id is replaced.
                it.copyToRealmOrUpdate(LocalFavorite(id, timestamp = now + 1))
            }
        }

        // This is called after the transaction above has closed, because the vararg overload
        // starts a new transaction and Realm does not allow nested ones.
        favoriteLiteAd(realm, true, *ids)
    }

    /**
     * Server rows are removed and LiteAd flags cleared first, then the local rows are flagged as
     * deleted. After both steps, isAdInFavorites returns false for these ids.
     */
    override fun removeFavorite(syncImmediately: Boolean, vararg ids: Int) {
        Timber.v("removeFavorite %s", Arrays.toString(ids))
        removeRemoteFavorite(*ids)
        markLocalFavoriteForDelete(*ids)
        if (syncImmediately) {
            FavoritesUploadWorker.startNow()
        } else {
            FavoritesUploadWorker.startDelayed()
        }
    }

    private fun removeRemoteFavorite(vararg adIds: Int) {
        val results: RealmResults<Favorite> = realm.where(Favorite::class.java)
                .`in`("id", adIds.toTypedArray())
                .findAll()
        if (results != null) {
            realm.executeTransaction { results.deleteAllFromRealm() }
        }
        favoriteLiteAd(realm, false, *adIds)
    }


    // Marks local favorites as deleted instead of removing them
    private fun markLocalFavoriteForDelete(vararg ids: Int) {
        Timber.v("markLocalFavoriteForDelete %s", Arrays.toString(ids))

        realm.executeTransaction {
            for (id in ids) {
                it.copyToRealmOrUpdate(LocalFavorite(id, true))
            }
        }
    }

    /**
     * Clears every Favorite row and writes the given ids in one transaction. For example, [3, 7]
     * leaves exactly rows 3 and 7, a repeated id leaves a single row, and an empty list empties
     * the table.
     */
    override fun updateFavorites(ids: List<Int>) {
        realm.executeTransaction {
            it.where(Favorite::class.java)
                    .findAll()
                    .deleteAllFromRealm()
            Timber.v("updateFavorites %s", Arrays.toString(ids.toTypedArray()))
            for (id in ids) {
                it.copyToRealmOrUpdate(Favorite(id))
                favoriteLiteAd(it, true, id)
            }
        }
        realm.refresh()
    }

    /**
     * Returns the ids of local rows whose deleted flag equals isDeleted, or an empty array when
     * none match.
     */
    override fun getLocalFavoriteIds(isDeleted: Boolean): IntArray {
        val results: RealmResults<LocalFavorite> = realm.where(LocalFavorite::class.java)
                .equalTo("deleted", isDeleted)
                .findAll()
        var array: IntArray = IntArray(0)
        if (results != null) {
            array = IntArray(results.size)
            for (i in array.indices) {
                results[i]?.let {
                    array[i] = it.id
                }
            }
            Timber.v("getLocalFavoriteIds (deleted=%s) %s", isDeleted, Arrays.toString(array))
        }
        return array
    }
}
