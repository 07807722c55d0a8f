/*
 * Stores and reads an advert and its images in a Realm instance taken once when the repository is
 * built. Each query runs inside fromCallable, so it executes only when subscribed and on the
 * subscribing thread. Image reads return copies detached from Realm. Each write runs in one
 * transaction that is cancelled and rethrown on failure, so the Completable reports the error.
 * updateUploadedImages takes the pairs produced by an upload and marks the matching local rows as
 * uploaded.
 */
package tj.somon.somontj.domain.my.advert.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.realm.Realm
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.retrofit.response.UploadedImage
import javax.inject.Inject

class AdvertRepositoryImpl @Inject constructor() : AdvertRepository {

    private val realm = SafeRealm.get().realm()

    /**
     * A missing row is raised as an error so that onErrorComplete turns it into an empty Maybe.
     * Any other query failure also ends as empty instead of an error.
     */
    override fun getAdItem(id: Int): Maybe<AdItem> = Maybe
        .fromCallable {
            realm
                .where(AdItem::class.java)
                .equalTo("id", id)
                .findFirst() ?: error("Item not found")
        }.onErrorComplete()

    /**
     * Floor plans are always excluded, and with isOnlyNotUploaded true the query also keeps only
     * rows whose mUploaded is false. RealmQuery conditions change the query they are called on, so
     * the equalTo inside also adds to the chain even though its result is discarded.
     */
    override fun getAdImages(id: Int, isOnlyNotUploaded: Boolean): Single<List<AdImage>> {
        return Single
            .fromCallable {
                realm
                    .where(AdImage::class.java)
                    .equalTo(AdImage::mAdvertId.name, id)
                    .equalTo("isFloorPlan", false)
                    .also { if (isOnlyNotUploaded) it.equalTo(AdImage::mUploaded.name, false) }
                    .sort(AdImage::localOrder.name)
                    .findAll()
                    .let(realm::copyFromRealm)
            }
    }

    /**
     * Every image of the ad, floor plans included, sorted by localOrder and detached from Realm.
     */
    override fun getAllAdImages(id: Int): Single<List<AdImage>> {
        return Single
            .fromCallable {
                realm
                    .where(AdImage::class.java)
                    .equalTo(AdImage::mAdvertId.name, id)
                    .sort(AdImage::localOrder.name)
                    .findAll()
                    .let(realm::copyFromRealm)
            }
    }

    /**
     * Replaces the ad's non-floor-plan images with the given list, leaving the ad's floor plan
     * rows in place.
     */
    override fun saveAdImages(adId: Int, images: List<AdImage>): Completable = Completable
        .fromCallable {
            realm.beginTransaction()
            try {
            realm.where(AdImage::class.java)
                .equalTo(AdImage::mAdvertId.name, adId)
                .equalTo("isFloorPlan", false)
                .findAll()
                .deleteAllFromRealm()
            images.forEach {
                realm.copyToRealm(it)
            }
            realm.commitTransaction()
            } catch (e: Throwable) {
                // Rolling back before rethrowing leaves no transaction open on the shared realm
                // for the next call, and the Completable signals the error instead of completing.
                realm.cancelTransaction()
                throw e
            }
        }

    override fun updateUploadedImages(uploaded: List<Pair<AdImage, UploadedImage>>): Completable =
        Completable.fromCallable {
            realm.beginTransaction()
            try {
            uploaded.forEach { (localImage, uploadedImage) ->
                val localImageId = uploadedImage.id
                // A local image is matched by its timestamp and advert id among rows not yet
                // uploaded, and the first match is updated in place inside the transaction.
                val image = realm.where(AdImage::class.java)
                    .equalTo(AdImage::timestamp.name, localImage.timestamp)
                    .equalTo(AdImage::mAdvertId.name, localImage.advertId)
                    .equalTo(AdImage::mUploaded.name, false)
                    .findFirst()

                if (image != null) {
                    image.imageId = localImageId
                    image.isUploaded = true
                    image.isLocal = false
                    image.localOrder = localImage.localOrder
                } else {
                    // With no matching row, the caller's own object is changed and then inserted
                    // as a new row.
                    localImage.imageId = localImageId
                    localImage.isUploaded = true
                    localImage.isLocal = false
                    realm.copyToRealm(localImage)
                }
            }
            realm.commitTransaction()
            } catch (e: Throwable) {
                realm.cancelTransaction()
                throw e
            }
        }
}
