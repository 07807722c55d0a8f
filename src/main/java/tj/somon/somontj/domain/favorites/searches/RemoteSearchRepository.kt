/*
 * Implements SearchRepository for saved searches on top of ApiService, with network calls
 * subscribed on the io scheduler. The list of saved searches comes from the network and is
 * mirrored into a Realm cache, which favoriteSearch(true) reads first, falling back to the network
 * when the cache is empty. switchNotification reads the raw response body and builds the model
 * through parseSavedSearch, which also pairs range attributes. getSavedSearch always goes to the
 * network, so it also rewrites the cache.
 */
package tj.somon.somontj.domain.favorites.searches

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import io.realm.RealmResults

import java.io.InputStreamReader

import javax.inject.Inject

import tj.somon.somontj.model.AttributeRealmModel
import tj.somon.somontj.model.SavedSearchRealmModel
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.retrofit.ApiService

class RemoteSearchRepository @Inject constructor(private val apiService: ApiService) : SearchRepository {

    override fun saveSearch(rawQuery: String): Completable {
        // The same query string is sent as both friendly_url and raw_query.
        val postSearch = PostSearchModel().apply {
            friendly_url = rawQuery
            raw_query = rawQuery
        }
        return apiService.saveSearches(postSearch).subscribeOn(Schedulers.io())
    }

    override fun favoriteSearch(isCache: Boolean): Single<List<SavedSearchModel>> {
        // Each cached row is copied into a plain SavedSearchModel before the Realm closes, because
        // managed Realm objects and lists can't be read after close.
        if (isCache) {
            // use closes the Realm on every exit, including the early return from inside the
            // block.
            SafeRealm.get().realm().use {
                val savedSearchRealmModelList: RealmResults<SavedSearchRealmModel> = it.where(SavedSearchRealmModel::class.java).findAll()
                if (!savedSearchRealmModelList.isEmpty()) {
                    val list = mutableListOf<SavedSearchModel>()
                    for (savedSearchRealmModel in savedSearchRealmModelList) {
                        val savedSearchModel = SavedSearchModel()
                        savedSearchModel.id = savedSearchRealmModel.id
                        savedSearchModel.rawQuery = savedSearchRealmModel.rawQuery
                        savedSearchModel.totalAvertCount = savedSearchRealmModel.totalAvertCount
                        // ArrayList copies newAds out of the Realm list, so it stays readable
                        // after close.
                        savedSearchModel.newAds = ArrayList(savedSearchRealmModel.newAds)
                        savedSearchModel.isPushActive = savedSearchRealmModel.isActivePush
                        val attributeList: MutableList<Attribute> = mutableListOf()
                        for (attributeRealmModel in savedSearchRealmModel.titles) {
                            val attribute = Attribute(attributeRealmModel.key, attributeRealmModel.title,
                                    ArrayList(attributeRealmModel.values))
                            attributeList.add(attribute)
                        }
                        savedSearchModel.titles = attributeList
                        list.add(savedSearchModel)
                    }
                    // The cache was already read synchronously on the caller's thread, so
                    // subscribeOn only affects delivery of this ready list.
                    return Single.just<List<SavedSearchModel>>(list).subscribeOn(Schedulers.io())
                }
            }
        }
        // Reached when isCache is false or the cache has no rows.
        return loadFromNetwork()
    }

    /**
     * Loads the full list from the network, flattens it and emits the first entry whose id
     * matches; if none matches, firstOrError fails with NoSuchElementException.
     */
    override fun getSavedSearch(savedSearch: Int): Single<SavedSearchModel> {
        return favoriteSearch(false)
                .toObservable()
                .flatMapIterable { v -> v }
                .filter { v -> v.id == savedSearch }
                .firstOrError()
    }

    override fun switchNotification(aId: Int, aPushActive: Boolean): Single<SavedSearchModel> {
        // The response body is parsed by hand with Gson rather than mapped to a model by the API
        // layer.
        val response = apiService.switchNotification(aId, PushActive(aPushActive))
        return response
                .map{
                    val content = InputStreamReader(it.byteStream())
                    val asJsonObject = JsonParser().parse(content).asJsonObject
                    parseSavedSearch(asJsonObject)
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * id, raw_query, new_adverts (array) and verbose_title (object) must be present, or parsing
     * throws; adverts_cnt defaults to 0 and push_active to false when absent.
     */
    fun parseSavedSearch(aAsJsonObject: JsonObject): SavedSearchModel {
        val id = aAsJsonObject.get("id").asInt
        val countJson = aAsJsonObject["adverts_cnt"]
        var count = 0
        if (countJson != null) {
            count = countJson.asInt
        }

        val isPush = aAsJsonObject.getAsJsonPrimitive("push_active")
        val isPushValue = isPush != null && isPush.asBoolean
        val rawQuery = aAsJsonObject["raw_query"].asString

        val newAds: MutableList<Int> = mutableListOf()
        for (newAdvert in aAsJsonObject["new_adverts"].asJsonArray) {
            newAds.add(newAdvert.asInt)
        }

        val verboseTitles = aAsJsonObject.get("verbose_title").asJsonObject
        // mutableMapOf keeps insertion order, so the ordering loop below follows the JSON key
        // order.
        val attributes: MutableMap<String, Attribute> = mutableMapOf()
        // Primitive entries are skipped; an object entry needs name and value, where value is a
        // string (one-element list) or an array of strings; other value shapes add nothing.
        for ((jsonKey, jsonValue) in verboseTitles.entrySet()) {
            if (jsonValue.isJsonPrimitive) {
                continue
            }
            if (jsonValue.isJsonObject) {
                val titleObject = jsonValue.asJsonObject
                val title = titleObject.get("name").asString
                val values = titleObject.get("value")
                if (values.isJsonPrimitive) {
                    val v = values.asString
                    val attribute = Attribute(jsonKey, title, listOf(v))
                    attributes[jsonKey] = attribute
                    continue
                }
                if (values.isJsonArray) {
                    val vs: MutableList<String> = mutableListOf()
                    for (json_val in values.asJsonArray) {
                        val value = json_val.asString
                        vs.add(value)
                    }
                    val attribute = Attribute(jsonKey, title, vs)
                    attributes[jsonKey] = attribute
                }
            }
        }
        // Range attributes: each "...max" goes right after its "...min"; a lone "...max" stays in place
        val titles: MutableList<Attribute> = mutableListOf()
        // Example: keys price_min, rooms, price_max give price_min, price_max, rooms; a lone
        // area_max keeps its own position.
        for ((first, value) in attributes) {
            if (first.endsWith("min")) {
                // Drops the three-letter suffix to find the partner key, e.g. price_min gives
                // price_max.
                val minRange = first.substring(0, first.length - 3)
                val maxRange = attributes["${minRange}max"]
                titles.add(value)
                if (maxRange != null) {
                    titles.add(maxRange)
                }
                continue
            }
            if (first.endsWith("max")) {
                val maxRange = first.substring(0, first.length - 3)
                val minRange = attributes["${maxRange}min"]
                // A max with a min partner is skipped here because the min branch already added
                // it.
                if (minRange == null) {
                    titles.add(value)
                }
                continue
            }
            titles.add(value)
        }

        // this. is needed because the local vals shadow the model's properties.
        return SavedSearchModel().apply {
            this.id = id
            this.totalAvertCount = count
            this.newAds = newAds
            this.rawQuery = rawQuery
            this.titles = titles
            this.isPushActive = isPushValue
        }
    }

    /**
     * Only the server entry is removed; the Realm cache keeps it until the next network load
     * rewrites it.
     */
    override fun delete(aId: Int): Completable {
        return apiService.deleteFavoriteSearch(aId).subscribeOn(Schedulers.io())
    }

    /**
     * Like delete, this does not update the cached newAds for the search.
     */
    override fun resetNewAdsCount(aId: Int): Completable {
        return apiService.cleanFavoriteSearchNewAds(aId).subscribeOn(Schedulers.io())
    }

    /**
     * Calls favoriteSearch with the argument 50 and turns each result's verboseTitles map into the
     * titles list, in map order.
     */
    private fun loadFromNetwork(): Single<List<SavedSearchModel>> {
        return apiService.favoriteSearch(50).subscribeOn(Schedulers.io()).map { aSavedSearchResponse ->
            for (searchModel in aSavedSearchResponse.results) {
                val attributeList = mutableListOf<Attribute>()
                val verboseTitles = searchModel.verboseTitles
                if (verboseTitles.isNotEmpty()) {
                    for ((key, value) in searchModel.verboseTitles) {
                        val attribute = Attribute(key, value.title, value.values)
                        attributeList.add(attribute)
                    }
                }
                searchModel.titles = attributeList
            }
            // Runs inside map on the io thread, so subscribers get the list only after the cache
            // is rewritten; an exception here fails the Single.
            storeToRealmCache(aSavedSearchResponse.results)
            aSavedSearchResponse.results
        }
    }

    /**
     * The first transaction deletes every cached search and attribute row, and the second writes
     * the new list, so the cache holds only the latest response; an empty list leaves it empty,
     * which sends favoriteSearch(true) to the network.
     */
    private fun storeToRealmCache(searchModels: List<SavedSearchModel>) {
        SafeRealm.get().realm().use {
            it.beginTransaction()
            it.where(SavedSearchRealmModel::class.java).findAll().deleteAllFromRealm()
            it.where(AttributeRealmModel::class.java).findAll().deleteAllFromRealm()
            it.commitTransaction()

            it.beginTransaction()
            for (searchModel in searchModels) {
                val searchModelRealm = SavedSearchRealmModel(searchModel.id, searchModel.rawQuery)
                if (searchModel.newAds != null) {
                    val realmList = RealmList<Int>()
                    for (newAd in searchModel.newAds) {
                        realmList.add(newAd)
                    }
                    searchModelRealm.newAds = realmList
                }
                searchModelRealm.totalAvertCount = searchModel.totalAvertCount
                if (searchModel.titles != null) {
                    val realmList = RealmList<AttributeRealmModel>()
                    for (item in searchModel.titles) {
                        val attributeRealmModel = AttributeRealmModel(item.key, item.title,
                                RealmList(*item.values.toTypedArray()))
                        realmList.add(attributeRealmModel)
                    }
                    searchModelRealm.titles = realmList
                    searchModelRealm.isActivePush = searchModel.isPushActive
                }
                it.copyToRealmOrUpdate(searchModelRealm)
            }
            it.commitTransaction()
        }
    }
}
