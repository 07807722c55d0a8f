/*
 * Parcelable payload holding an id that defaults to -1 and parent categories that default to
 * empty.
 */
package tj.somon.somontj.presentation.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.presentation.categoies.Category

@Parcelize
class PaymentAnalyticsData(
    val id: Int = -1,
    val parents: List<Category> = ArrayList()
) : Parcelable
