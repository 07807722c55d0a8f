/*
 * A brand or model selection that is Parcelable, so it can travel in intent extras and activity
 * results.
 */
package tj.somon.somontj.ui.carsmultiselect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedCarCategory(
    val id: Int,
    val name: String,
    val isBrand: Boolean,
    val brandId: Int? = null,
) : Parcelable
