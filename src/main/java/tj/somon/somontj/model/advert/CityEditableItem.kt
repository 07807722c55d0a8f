/*
 * Holds a picked location, either a LocationFilter or cities mapped to their chosen districts, and
 * turns it into a caption, a validity flag and a Parcel; a set filter wins over the map in isValid
 * and fillCityData.
 */
package tj.somon.somontj.model.advert

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.syverix.domain.LocationFilter
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.view.PickerComponent

class CityEditableItem() : PickerComponent.EditableItem {

    var cities: Map<City, List<District>> = mutableMapOf()
    var locationFilter: LocationFilter? = null

    /**
     * Reads in the order writeToParcel writes, map then filter; the LinkedHashMap keeps key order
     * for fillCityData's first city.
     */
    constructor(parcel: Parcel) : this() {
        val map = LinkedHashMap<City, List<District>>()
        parcel.readMap(map, City::class.java.classLoader)
        cities = map
        locationFilter = parcel.readParcelable(LocationFilter::class.java.classLoader)
    }

    override val isValid: Boolean
        get() = when {
            locationFilter != null -> true
            // Without a filter only exactly one city is valid: an empty map fails the key check,
            // and two or more cities give false.
            cities.values.isEmpty() || cities.values.size == 1 -> cities.keys.isNotEmpty()
            else -> false
        }

    override fun getCaption(aContext: Context): String? {
        return fillCityData()
    }

    override fun clear() {
        cities = mutableMapOf()
        locationFilter = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(cities)
        dest.writeParcelable(locationFilter, flags)
    }

    fun fillCityData(): String? {
        val districts = cities.values.firstOrNull().orEmpty()
        val filter = locationFilter
        return when {
            filter != null -> filter.name
            // E.g. city A with districts B and C gives "A, B, C"; no districts gives just A, and
            // an empty map gives null.
            districts.isNotEmpty() -> "${cities.keys.firstOrNull()?.name}, ${TextUtils.join(", ", districts.map { it.name })}"
            else -> cities.keys.firstOrNull()?.name
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CityEditableItem> {
            override fun createFromParcel(parcel: Parcel) = CityEditableItem(parcel)

            override fun newArray(size: Int): Array<CityEditableItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
