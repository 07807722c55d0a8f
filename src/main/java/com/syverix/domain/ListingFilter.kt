/*
 * Holds listing filter criteria: optional price bounds, search text, sorting, a multimap of query
 * values and a location table. writeToParcel and CREATOR must agree on one field order, because
 * fields carry no names in the parcel.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.common.collect.HashMultimap
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.DomainModel
import java.math.BigDecimal

data class ListingFilter(
    val minPrice: BigDecimal? = null,
    val maxPrice: BigDecimal? = null,
    val searchString: String? = null,
    val sorting: String? = null,
    val query: HashMultimap<String, String> = HashMultimap.create(),
    val locationFilter: LocationFilterTable = LocationFilterTable()
) : DomainModel {
  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ListingFilter> = object : Parcelable.Creator<ListingFilter> {
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(source: Parcel): ListingFilter {
        // The fields are read in write order. The prices and the multimap come back through Java
        // serialization, and the cast is unchecked because generic types are lost. A null price
        // reads back as null. The location table is read as a nested Parcelable with this class's
        // loader, and the !! throws if it reads back null.
        return ListingFilter(source.readSerializable() as BigDecimal?, source.readSerializable() as BigDecimal?, source.readString(), source.readString(), source.readSerializable() as HashMultimap<String, String>, source.readParcelable<LocationFilterTable>(ListingFilter::class.java.classLoader)!!)
      }

      override fun newArray(size: Int): Array<ListingFilter?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Any new field must be added at the same position here and in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(minPrice)
    dest.writeSerializable(maxPrice)
    dest.writeString(searchString)
    dest.writeString(sorting)
    dest.writeSerializable(query)
    // The flags are passed on so the nested table is written with the same context.
    dest.writeParcelable(locationFilter, flags)
  }
}
