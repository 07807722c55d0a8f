/*
 * Holds an image id and two strings, and writes them to a Parcel and reads them back through
 * CREATOR in one fixed field order.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class AppImage(
    val id: Long,
    val small: String,
    val big: String
) : DomainModel {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AppImage> = object : Parcelable.Creator<AppImage> {
      // The reads must follow writeToParcel's order of id, small, big. The !! throws if the parcel
      // yields a null string.
      override fun createFromParcel(source: Parcel): AppImage =
          AppImage(source.readLong(), source.readString()!!, source.readString()!!)
      override fun newArray(size: Int): Array<AppImage?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(small)
    dest.writeString(big)
  }
}
