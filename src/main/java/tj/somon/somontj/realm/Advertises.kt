package tj.somon.somontj.realm

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.realm.RealmList
import org.json.JSONObject
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.category.CategoryInteractor

/**
 * Stores adverts from the server in Realm: whole adverts (AdItem) and listing rows (LiteAd).
 */
object Advertises {

    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    /**
     * Parses an advert's JSON, with its author, and stores it over any stored copy. Returns the
     * stored advert, or null when the JSON is no advert.
     */
    @JvmStatic
    fun createOrUpdateAd(json: String): AdItem? = createOrUpdateAd(JSONObject(json))

    @JvmStatic
    fun createOrUpdateAd(json: JSONObject): AdItem? {
        // The advert JSON carries "user" as the author object and "all_images" as url strings (their ids in the
        // "images" objects), while AdItem's Gson fields take the author id and image rows: those two are read by hand.
        val user = json.optJSONObject("user")
        val imageUrls = json.optJSONArray("all_images")?.takeIf { it.length() > 0 && it.opt(0) is String }
        val fields = JSONObject(json.toString())
        if (user != null) fields.remove("user")
        if (imageUrls != null) fields.remove("all_images")
        val ad = runCatching { gson.fromJson(fields.toString(), AdItem::class.java) }.getOrNull() ?: return null
        user?.let {
            ad.author = readAuthorFromJson(it)
            ad.authorId = it.optInt("id")
        }
        imageUrls?.let { urls ->
            val images = json.optJSONArray("images")
            ad.setImages(RealmList<AdImage>().apply {
                for (i in 0 until urls.length()) add(AdImage(urls.getString(i), false, ad.id).apply {
                    imageId = images?.optJSONObject(i)?.optInt("id") ?: 0
                })
            })
        }
        return SafeRealm.get().realm().use { realm ->
            var stored: AdItem? = null
            realm.executeTransaction { stored = it.copyToRealmOrUpdate(ad) }
            stored?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Stores listing rows, marking job and service rubrics from the category tree. With
     * deleteOutdated, stored rows of the same lists that are not among ads are removed.
     */
    @JvmStatic
    fun liteUpdateAds(ads: List<LiteAd>, deleteOutdated: Boolean, categoryInteractor: CategoryInteractor) {
        ads.forEach { ad ->
            categoryInteractor.getCategoryById(ad.category)?.let { category ->
                ad.jobRubric = category.jobRubric
                ad.serviceRubric = category.serviceRubric
            }
        }
        SafeRealm.get().realm().use { realm ->
            realm.executeTransaction {
                if (deleteOutdated) {
                    val keys = ads.map { ad -> ad.internalKey }.toSet()
                    ads.mapNotNull { ad -> ad.listId }.distinct().forEach { listId ->
                        it.where(LiteAd::class.java).equalTo("listId", listId).findAll()
                            .filter { stored -> stored.internalKey !in keys }
                            .forEach { stored -> stored.deleteFromRealm() }
                    }
                }
                ads.forEach { ad -> it.copyToRealmOrUpdate(ad) }
            }
        }
    }

    /** Shows the stored top adverts placed up to the given listing order. */
    @JvmStatic
    fun updateTopsToVisibleInListing(order: Long) {
        SafeRealm.get().realm().use { realm ->
            realm.executeTransaction {
                it.where(LiteAd::class.java).equalTo("inTop", true).findAll()
                    .filter { ad -> ad.order <= order }
                    .forEach { ad -> ad.hidden = false }
            }
        }
    }

    /** Drops the stored adverts of the signed-in user, so they are loaded afresh. */
    @JvmStatic
    fun cleanUpMyAdverts() {
        val userId = ProfileCache.getInstance().profile?.id ?: return
        SafeRealm.get().realm().use { realm ->
            realm.executeTransaction {
                it.where(AdItem::class.java).equalTo("authorId", userId).findAll().deleteAllFromRealm()
            }
        }
    }
}
