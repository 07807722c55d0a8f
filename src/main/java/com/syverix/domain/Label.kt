/*
 * Holds label text and color as a Realm object that is also written to and read from a Parcel. The
 * default values give Realm the no-argument constructor it needs.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import io.realm.RealmObject

@Suppress("unused")
open class Label(
    var text: String = "",
    var color: String = ""
) : RealmObject(), DomainModel {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Label> = object : Parcelable.Creator<Label> {
      // Reads text and then color, matching writeToParcel.
      override fun createFromParcel(source: Parcel): Label =
          Label(source.readString()!!, source.readString()!!)
      override fun newArray(size: Int): Array<Label?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(text)
    dest.writeString(color)
  }
}
