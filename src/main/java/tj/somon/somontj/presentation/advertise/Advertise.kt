/*
 * Holds an advert's display fields and turns its optional following-lifting date string into epoch
 * time through the app's API converter.
 */
package tj.somon.somontj.presentation.advertise

import java.text.ParseException
import timber.log.Timber
import tj.somon.somontj.model.AppCustomization

data class Advertise(
        val id: Int,
        val title: String,
        val categoryId: Int,
        val description: String,
        val followingLifting: String?
) {

    /**
     * Returns 0 when followingLifting is null or fails to parse, and only logs parse errors, so
     * callers can't tell those cases from a real zero.
     */
    fun getFollowingLiftingAsLong(): Long {
        if (followingLifting != null) {
            try {
                return AppCustomization.getApiConverter().parseDateAsEpoch(followingLifting)
            } catch (e: ParseException) {
                Timber.v(e, "AdItem.getLongFollowingLifting: %s", followingLifting)
            }
        }
        return 0
    }
}
