/*
 * Lists the commands the author listing presenter sends to its screen; with AddToEndSingleStrategy
 * each command replaces its earlier copy in the view state, so a reattached view gets the latest
 * call of each.
 */
package tj.somon.somontj.presentation.listing.author

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.listing.ListingViewState

@StateStrategyType(AddToEndSingleStrategy::class)
interface AuthorView : MvpView {
  fun initialize()

  /**
   * aViewState is null unless a saved view state is handed over, and aAdCategory is null when the
   * listing has no category.
   */
  fun showList(
    aAdChanges: AdChanges,
    aViewState: ListingViewState?,
    aTimeZone: String,
    aAdCategory: Category?
  )

  fun showLoadingProgress()

  fun hideLoadingProgress()

  fun updateTitleCounter(aAdCounts: Int)

  fun resetScrolling()

  fun showAdDetails(aLiteAd: LiteAd?, aAuthorAds: Boolean)

  fun showLoginWithFavorite(aAdId: Int)

}
