/*
 * Describes a gallery of lite adverts with its category, order, id, URL, title and a "show more"
 * target, and flattens it into a Parcel field by field. writeToParcel and CREATOR must agree on
 * one sequence: three ints, four strings with the enum stored by its name, an advert count, then
 * each advert as a Serializable.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable

data class CustomGallery(
        val categoryId: Int = 0,
        val order: Int = 0,
        val id: Int = 0,
        val galleryUrl: String = "",
        val title: String = "",
        val showMoreTarget: GalleryShowMoreTarget = GalleryShowMoreTarget.LISTING,
        val recommendationsUrl: String = "",
        val adverts: List<LiteAd> = emptyList()
) : Parcelable {

    /**
     * True only when the target is RECOMMENDATIONS and the URL is non-blank, so RECOMMENDATIONS
     * with a URL of "  " gives false.
     */
    val opensRecommendations: Boolean
        get() = showMoreTarget == GalleryShowMoreTarget.RECOMMENDATIONS && recommendationsUrl.isNotBlank()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
        dest.writeInt(order)
        dest.writeInt(id)
        dest.writeString(galleryUrl)
        dest.writeString(title)
        dest.writeString(showMoreTarget.name)
        dest.writeString(recommendationsUrl)
        // The count written first tells the reader how many Serializable adverts follow; an empty
        // list writes 0 and nothing after it.
        dest.writeInt(adverts.size)
        adverts.forEach { dest.writeSerializable(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomGallery> = object : Parcelable.Creator<CustomGallery> {
            override fun createFromParcel(source: Parcel): CustomGallery {
                val categoryId = source.readInt()
                val order = source.readInt()
                val id = source.readInt()
                val galleryUrl = source.readString()!!
                val title = source.readString()!!
                // valueOf throws IllegalArgumentException if the stored name matches no
                // GalleryShowMoreTarget constant.
                val showMoreTarget = GalleryShowMoreTarget.valueOf(source.readString()!!)
                val recommendationsUrl = source.readString()!!

                val advertsSize = source.readInt()
                val adverts = mutableListOf<LiteAd>()
                repeat(advertsSize) {
                    adverts.add(source.readSerializable() as LiteAd)
                }

                return CustomGallery(categoryId, order, id, galleryUrl, title, showMoreTarget, recommendationsUrl, adverts)
            }

            override fun newArray(size: Int): Array<CustomGallery?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
