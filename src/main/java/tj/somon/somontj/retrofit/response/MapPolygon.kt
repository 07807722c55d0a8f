/*
 * Wraps a polygon string read by Gson so it can travel as a Parcelable; equality and hashing
 * depend only on that string.
 */
package tj.somon.somontj.retrofit.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MapPolygon(@SerializedName("polygon")
                 val polygon: String) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()?:"") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(polygon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MapPolygon> {
        override fun createFromParcel(parcel: Parcel): MapPolygon {
            return MapPolygon(parcel)
        }

        override fun newArray(size: Int): Array<MapPolygon?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class before comparing strings.
        if (other?.javaClass != javaClass) return false

        other as MapPolygon

        if (polygon != other.polygon) return false

        return true
    }

    override fun hashCode(): Int {
        return polygon.hashCode()
    }
}
