/*
 * A point given by latitude and longitude plus a radius, read by Gson from lat, lng and radius and
 * parceled by hand. The parcel constructor and writeToParcel must keep the same field order, and
 * equals and hashCode both use all three fields.
 */
package tj.somon.somontj.retrofit.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationArea(@SerializedName("lat")
                        var latitude: Double = 0.0,
                        @SerializedName("lng")
                        var longitude: Double = 0.0,
                        @SerializedName("radius")
                        var radius: Int = 0) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them; changing either side alone scrambles the
     * values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(radius)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationArea> {
        override fun createFromParcel(parcel: Parcel): LocationArea {
            return LocationArea(parcel)
        }

        override fun newArray(size: Int): Array<LocationArea?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "LocationArea(latetude=$latitude, longetude=$longitude, radius=$radius)"
    }

    override fun equals(otherArea: Any?): Boolean {
        if (this === otherArea) return true
        // Needs an exact class match, so only another LocationArea can be equal.
        if (otherArea?.javaClass != javaClass) return false

        otherArea as LocationArea

        if (latitude != otherArea.latitude) return false
        if (longitude != otherArea.longitude) return false
        if (radius != otherArea.radius) return false

        return true
    }

    override fun hashCode(): Int {
        // Latitude 0.0, longitude 0.0, radius 5 gives 0, then 31*0+0 = 0, then 31*0+5 = 5.
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + radius
        return result
    }
}
