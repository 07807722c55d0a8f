/*
 * Describes a developer by id, branding, contact text and a list of NewBuildingInfo entries, and
 * makes it parcelable. The info list is flattened into the parcel as a count followed by each
 * item's own parcel data. createFromParcel rebuilds the list by calling NewBuildingInfo.CREATOR
 * that many times. DEFAULT supplies a placeholder with id 0, empty strings and no info.
 */
package com.syverix.domain.newbuilding

import android.os.Parcel
import android.os.Parcelable

import com.syverix.domain.newbuilding.card.NewBuildingInfo
import com.aldenex.DomainModel

data class Developer(
    val id: Long,
    val name: String,
    val logo: String,
    val color: String,
    val description: String,
    val address: String,
    val addressLink: String,
    val info: List<NewBuildingInfo> = emptyList(),
    val url: String,
    val slug: String,
) : DomainModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Developer> = object : Parcelable.Creator<Developer> {

            override fun createFromParcel(source: Parcel) = Developer(
                id = source.readLong(),
                name = source.readString()!!,
                logo = source.readString()!!,
                color = source.readString()!!,
                description = source.readString()!!,
                address = source.readString()!!,
                addressLink = source.readString()!!,
                // size-prefixed list of inline-parceled items
                info = List(source.readInt()) { NewBuildingInfo.CREATOR.createFromParcel(source) },
                url = source.readString()!!,
                slug = source.readString()!!
            )


            override fun newArray(size: Int) = arrayOfNulls<Developer>(size)
        }


        /**
         * info is left out, so this placeholder takes the emptyList() default.
         */
        val DEFAULT = Developer(
            id = 0,
            name = "",
            logo = "",
            color = "",
            description = "",
            address = "",
            addressLink = "",
            url = "",
            slug = "",
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(color)
        dest.writeString(description)
        dest.writeString(address)
        dest.writeString(addressLink)
        // The count is written first so the reader knows how many items to consume. With an empty
        // list only 0 is written, and List(0) yields an empty list.
        dest.writeInt(info.size)
        for (item in info) {
            item.writeToParcel(dest, flags)
        }
        // url and slug must come after the items, because the reader reaches them only once every
        // counted item has been read.
        dest.writeString(url)
        dest.writeString(slug)
    }


}
