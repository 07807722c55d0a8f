/*
 * Holds one driving-license category as a key and a label, parcelable for Bundles and Intents.
 */
package tj.somon.somontj.ui.detail.cv

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrivingLicenseCategory(
    val key: String,
    val label: String
) : Parcelable
