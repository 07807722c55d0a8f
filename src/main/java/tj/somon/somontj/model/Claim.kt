/*
 * Holds a pair of non-null strings, a slug and a reason, and carries it across Android Parcels by
 * writing slug then reason and reading them back in the same order. Equality and hashing both use
 * the two fields, so two claims with the same slug and reason match as set members and map keys.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class Claim(val slug: String, val reason: String) : DomainModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slug)
        dest.writeString(reason)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Claim> = object : Parcelable.Creator<Claim> {
            override fun createFromParcel(source: Parcel): Claim {
                // Reads in the order writeToParcel wrote; the !! throws a NullPointerException if
                // either string comes back null.
                val slug = source.readString()!!
                val reason = source.readString()!!
                return Claim(slug, reason)
            }

            override fun newArray(size: Int): Array<Claim?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Claim) return false
        if (slug != other.slug) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        var result = slug.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String =
            "Claim(slug=$slug, reason=$reason)"
}
