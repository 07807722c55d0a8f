package tj.somon.somontj.ui.listing

import android.content.Context
import java.util.Date
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd

/**
 * Place and time line of an advert card for callers that pass the context explicitly.
 */
object Formats {

    fun formatCityTime(context: Context, liteAd: LiteAd, timeZone: String?): String =
        context.formatCityTime(liteAd.raised, liteAd.city, liteAd.districts.orEmpty(), timeZone)

    fun formatCityTime(
        context: Context,
        raisedDate: Date?,
        city: City?,
        districts: List<District>,
        timeZone: String?,
    ): String = context.formatCityTime(raisedDate, city, districts, timeZone)
}
