/*
 * Holds one feature entry and parcels it as four strings, in the order slug, icon URL, name,
 * title. The reader must read them back in that same order. The @JvmStatic createFromParcel lets
 * Java code call the reader as a static method, and it simply delegates to CREATOR.
 */
package com.syverix.domain.newbuilding

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NewBuildingFeature(
    val slug: String,
    val iconUrl: String,
    val name: String,
    val title: String,
) : DomainModel {

  override fun describeContents(): Int = 0

  /**
   * All four fields are non-null Strings, so nothing written here is null, and the reader's !!
   * depends on that.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(slug)
    dest.writeString(iconUrl)
    dest.writeString(name)
    dest.writeString(title)
  }

  companion object {

    /** Reads one feature written by [writeToParcel]; same as `CREATOR.createFromParcel`. */
    @JvmStatic
    fun createFromParcel(parcel: Parcel): NewBuildingFeature = CREATOR.createFromParcel(parcel)

    @JvmField
    val CREATOR: Parcelable.Creator<NewBuildingFeature> =
      object : Parcelable.Creator<NewBuildingFeature> {
        override fun createFromParcel(p: android.os.Parcel): NewBuildingFeature =
          with(p) {
            NewBuildingFeature(
              slug = p.readString()!!,
              iconUrl = p.readString()!!,
              name = p.readString()!!,
              title = p.readString()!!,
            )
          }

        override fun newArray(size: Int): Array<NewBuildingFeature?> =
          arrayOfNulls(size)
      }
  }
}
