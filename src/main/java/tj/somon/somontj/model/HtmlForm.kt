/*
 * Pairs an optional form string with an optional URL and carries both through a Parcel, form
 * first, then url.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class HtmlForm(val form: String? = null,
               val url: String? = null

) : DomainModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(form)
        dest.writeString(url)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<HtmlForm> {

            override fun createFromParcel(source: Parcel): HtmlForm {
                // Either read may return null, which the nullable constructor parameters accept,
                // so a form with both fields unset round-trips as two nulls.
                val form = source.readString()
                val url = source.readString()
                return HtmlForm(form, url)
            }

            override fun newArray(size: Int) = arrayOfNulls<HtmlForm>(size)
        }
    }
}
