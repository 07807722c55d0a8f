/*
 * Picker item holding selected cities, each mapped to its list of districts. The caption is a
 * fixed all-cities string when the map is empty, otherwise text built from the whole map by
 * Cities.toWordy. The map travels through a parcel by writeMap and readMap, and clear swaps in a
 * new empty map.
 */
package tj.somon.somontj.ui.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.syverix.bazaraki.R

import kotlin.jvm.JvmField

import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.realm.Cities
import tj.somon.somontj.view.PickerComponent

class FilterCity() : PickerComponent.EditableItem {

    var cities: Map<City, List<District>> = mutableMapOf()

    private constructor(parcel: Parcel) : this() {
        cities = mutableMapOf()
        // readMap fills the fresh mutable map created just above, using the City class loader to
        // rebuild the parcelled entries.
        parcel.readMap(cities, City::class.java.classLoader)
    }

    override val isValid: Boolean get() {
        val cityDistricts = cities.keys
        val map = cities.values
        // A map's values are empty exactly when its keys are, so this is true whenever at least
        // one city is present.
        return map.isNotEmpty() || cityDistricts.isNotEmpty()
    }


    override fun getCaption(context: Context): String {
        return fillCityData(context)
    }

    override fun clear() {
        cities = mutableMapOf()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(cities)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCity> = object : Parcelable.Creator<FilterCity> {
            override fun createFromParcel(source: Parcel): FilterCity = FilterCity(source)
            override fun newArray(size: Int): Array<FilterCity?> = arrayOfNulls(size)
        }
    }

    fun fillCityData(context: Context) : String {
        return if(cities.isEmpty()) {
            context.getString(R.string.all_cities)
        } else {
            Cities.toWordy(cities)
        }
    }
}
