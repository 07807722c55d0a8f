/*
 * Carries the ad's category id and driving-license form settings, defaulting to disabled with no
 * categories.
 */
package tj.somon.somontj.ui.detail.cv

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaData(
    val categoryId: Int,
    val drivingLicenseEnabled: Boolean = false,
    val drivingLicenseCategories: List<DrivingLicenseCategory> = emptyList()
) : Parcelable
