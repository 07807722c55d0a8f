/*
 * Picker item that describes an area filter by a location name, a radius and a polygon flag. The
 * caption depends on which of these is set, and clear resets all three. The parcel form writes
 * name, flag and radius in the same order the Parcel constructor reads them back, so changing one
 * side means changing the other.
 */
package tj.somon.somontj.ui.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.syverix.bazaraki.R

import tj.somon.somontj.view.PickerComponent

class FilterArea() : PickerComponent.EditableItem {

    var locationName: String = ""
    var radius: Int = 0
    var polygon: Boolean = false

    constructor(parcel: Parcel) : this() {
        locationName = parcel.readString() ?: ""
        polygon = parcel.readInt() != 0
        radius = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeInt(if (polygon) 1 else 0)
        parcel.writeInt(radius)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getCaption(aContext: Context): String {
        return when {
            // The radius is divided by 1000 with integer division for the km label, so 2500 shows
            // as "+2 km" and 800 still shows as "+0 km".
            radius > 0 -> "$locationName (+${radius/1000} km)"
            polygon -> locationName
            else -> aContext.getString(R.string.all_cities)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterArea> {
        override fun createFromParcel(parcel: Parcel): FilterArea {
            return FilterArea(parcel)
        }

        override fun newArray(size: Int): Array<FilterArea?> {
            return arrayOfNulls(size)
        }
    }

    override fun clear() {
        locationName = ""
        polygon = false
        radius = 0
    }

    override val isValid: Boolean get() {
        return true
    }
}
