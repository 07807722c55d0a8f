/*
 * Holds a file name and URL, and writes them to a Parcel and reads them back through CREATOR.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class SyverixFile(
    val name: String,
    val url: String
) : DomainModel {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(url)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SyverixFile> = object : Parcelable.Creator<SyverixFile> {
      // Reads name and then url, in the order writeToParcel writes them. The !! throws if either
      // reads back null.
      override fun createFromParcel(source: Parcel): SyverixFile =
          SyverixFile(source.readString()!!, source.readString()!!)

      override fun newArray(size: Int): Array<SyverixFile?> = arrayOfNulls(size)
    }
  }
}
