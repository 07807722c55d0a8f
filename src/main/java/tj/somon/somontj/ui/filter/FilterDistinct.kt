/*
 * Picker item holding a list of cities plus a LocationFilterTable. The caption prefers the table's
 * selected filter names, falls back to city names, and otherwise is an empty string. Only the city
 * list is written to and read from a parcel, so after parceling, locationFilter is a new empty
 * table.
 */
package tj.somon.somontj.ui.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.syverix.bazaraki.R
import com.syverix.presentation.locationfilter.LocationFilterTable

import kotlin.jvm.JvmField

import tj.somon.somontj.model.City
import tj.somon.somontj.view.PickerComponent

class FilterDistinct() : PickerComponent.EditableItem {

    var city: MutableList<City> = mutableListOf()
    var locationFilter: LocationFilterTable = LocationFilterTable()

    constructor(parcel: Parcel) : this() {
        // readList appends into the empty list the primary constructor has just created.
        parcel.readList(city, City::class.java.classLoader)
    }

    override val isValid: Boolean get() {
        return true
    }

    override fun getCaption(context: Context): String {
       return fillCityData(context)
    }

    override fun clear() {
        city.clear()
        locationFilter = LocationFilterTable()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(city)
    }

    override fun describeContents() = 0

    private fun fillCityData(context: Context) : String {
        return when {
            locationFilter.isNotEmpty() -> {
                locationFilter.selectedLocationFilters.joinToString { it.name }
                    .ifEmpty {
                        context.getString(R.string.custom_location)
                    }
            }
            city.isNotEmpty() -> {
                // Null city names become empty strings, which leaves blank entries between the
                // commas.
                city.joinToString { it.name.orEmpty() }
            }
            else -> ""
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterDistinct> =
            object : Parcelable.Creator<FilterDistinct> {
                override fun createFromParcel(source: Parcel): FilterDistinct =
                    FilterDistinct(source)

                override fun newArray(size: Int): Array<FilterDistinct?> = arrayOfNulls(size)
            }
    }
}
