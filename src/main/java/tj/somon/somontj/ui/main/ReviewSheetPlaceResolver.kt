/*
 * Maps the top fragment of the selected tab to where the review sheet may appear: the home screen,
 * a category listing with its rubric, or an unknown place.
 */
package tj.somon.somontj.ui.main

import androidx.fragment.app.Fragment
import com.syverix.advert.review.domain.model.ReviewSheetPlace
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.listing.ListingFragment

object ReviewSheetPlaceResolver {

    /**
     * A listing with rubric 12 gives CATEGORY_LISTING with rubricId 12. A listing without a
     * rubric, a null top and any other screen all get UNKNOWN with no rubric.
     */
    fun resolve(top: Fragment?): ReviewSheetPlaceState = when (top) {
        is HomeComposeFragment ->
            ReviewSheetPlaceState(place = ReviewSheetPlace.HOME)

        // -1 means the listing has no rubric
        is ListingFragment ->
            top.rubricId
                .takeIf { it != -1 }
                ?.let {
                    ReviewSheetPlaceState(
                        place = ReviewSheetPlace.CATEGORY_LISTING,
                        rubricId = it,
                    )
                }
                ?: ReviewSheetPlaceState()

        else ->
            ReviewSheetPlaceState(place = ReviewSheetPlace.UNKNOWN)
    }
}
