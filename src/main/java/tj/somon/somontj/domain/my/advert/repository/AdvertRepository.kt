/*
 * Reads an advert and its images and records image upload results, all exposed as RxJava streams.
 */
package tj.somon.somontj.domain.my.advert.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.retrofit.response.UploadedImage

interface AdvertRepository {

    /**
     * Maybe, so the result can complete without a value.
     */
    fun getAdItem(id: Int): Maybe<AdItem>

    fun getAdImages(id: Int, isOnlyUploaded: Boolean): Single<List<AdImage>>

    fun getAllAdImages(id: Int): Single<List<AdImage>>

    /**
     * Each pair links a local image to the server's upload response for it.
     */
    fun updateUploadedImages(uploaded: List<Pair<AdImage, UploadedImage>>): Completable

    fun saveAdImages(adId: Int, images: List<AdImage>): Completable

}
