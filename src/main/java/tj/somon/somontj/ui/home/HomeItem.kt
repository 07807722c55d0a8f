/*
 * Models the kinds of blocks the home screen shows, each made Parcelable by hand. Each
 * writeToParcel writes its fields in a fixed order, and the matching CREATOR reads them back in
 * exactly that order, so the two must change together. List fields are written as a size followed
 * by one serialized entry per element.
 */
package tj.somon.somontj.ui.home

import android.os.Parcel
import android.os.Parcelable
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.presentation.categoies.LiteCategory

sealed class HomeItem : Parcelable {
    data class Gallery(val title: String, val content: CustomGallery) : HomeItem() {
        companion object CREATOR : Parcelable.Creator<Gallery> {
            override fun createFromParcel(parcel: Parcel): Gallery {
                // Reads the title first and then the gallery content from the same parcel, in the
                // order writeToParcel uses. A null title throws here.
                return Gallery(parcel.readString()!!, CustomGallery.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Gallery?> = arrayOfNulls(size)
        }

        /**
         * No file descriptors are written, so no special contents flag is reported.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            content.writeToParcel(parcel, flags)
        }
    }

    data class RecommendationAds(
        val title: String,
        val count: Int,
        val nextPage: String,
        val adverts: List<LiteAd>
    ) : HomeItem() {
        companion object CREATOR : Parcelable.Creator<RecommendationAds> {
            override fun createFromParcel(parcel: Parcel): RecommendationAds {
                // Reads title, count and nextPage, then the advert count and that many adverts, in
                // the order writeToParcel wrote them.
                return RecommendationAds(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    mutableListOf<LiteAd>()
                        .apply {
                            // The leading int says how many entries follow. For example, 3 means
                            // three readSerializable calls, each cast to LiteAd.
                            repeat(parcel.readInt()) {
                                this.add(parcel.readSerializable() as LiteAd)
                            }
                        }
                )

            }

            override fun newArray(size: Int): Array<RecommendationAds?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(count)
            parcel.writeString(nextPage)

            // The size is written before the elements so createFromParcel knows how many to read
            // back. An empty list writes just 0.
            parcel.writeInt(adverts.size)
            adverts.forEach {
                parcel.writeSerializable(it)
            }
        }
    }

    data class RubricView(val rubrics: List<LiteCategory>) : HomeItem() {
        companion object CREATOR : Parcelable.Creator<RubricView> {
            override fun createFromParcel(parcel: Parcel): RubricView {
                return RubricView(mutableListOf<LiteCategory>()
                    .apply {
                        // Reads the rubric count written by writeToParcel, then casts each
                        // serialized entry to LiteCategory.
                        repeat(parcel.readInt()) {
                            this.add(parcel.readSerializable() as LiteCategory)
                        }
                    })
            }

            override fun newArray(size: Int): Array<RubricView?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rubrics.size)
            rubrics.forEach {
                parcel.writeSerializable(it)
            }
        }
    }
}
