/*
 * Renders one cell of the home screen's lazy grid by reading the item at an index from a mixed
 * list and choosing a composable by its runtime type. The types covered are the fuel banner slot,
 * rubric blocks, group headers, galleries, adverts in four layouts, loading placeholders and a
 * retry panel. Every click and impression goes to the one HomeScreenCallback given at
 * construction, and HomeState.UiState supplies the flags that switch badges and verification
 * marks.
 */
package tj.somon.somontj.ui.home.compose

import android.content.res.Resources

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblem
import com.aldenex.compose.TemporaryProblemItem

import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.listing.ListingViewType

/** Content of one home grid cell, chosen by the type of the item at the given index. */
internal class HomeScreenGridItem(
    private val items: List<Any?>,
    private val fuelBannerSlot: (@Composable () -> Unit)?,
    private val uiState: HomeState.UiState,
    private val callback: HomeScreenCallback,
    private val screenWidth: Dp,
    private val resources: Resources
) {
    /**
     * Called from the grid's item content; index must lie within items, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // This when is a statement with no else, so a null entry or an object of any unlisted type
        // composes nothing for that cell.
        when (val item = items[index]) {
            is FuelBannerSlotItem -> {
                // With no slot supplied the cell is still in the grid but has no content.
                fuelBannerSlot?.invoke()
            }

            is HomeItem.RubricView -> {

                // Keyed on the rubric list and the new-building flag, so the list is rebuilt only
                // when one of them changes; resources is not a key, so a new Resources instance
                // alone does not trigger a rebuild.
                val rubrics = remember(item.rubrics, uiState.isShowNewBuildingCategory) {
                    buildRubrics(
                        resources,
                        item.rubrics,
                        uiState.isShowNewBuildingCategory
                    )
                }
                // Only vertical spacing is added here; horizontal padding is zero.
                RubricBlockCompose(
                    modifier = Modifier.padding(
                        top = Dimens.size3x,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = Dimens.size3x,
                    ),
                    list = rubrics,
                    onBannerClick = callback::onRubricClick
                )
            }

            is GroupHeader -> {

                // Headers whose data is a CustomGallery get a test tag and a click handler, while
                // any other header gets a plain modifier and no handler.
                GroupHeaderCompose(
                    modifier = if (item.data is CustomGallery) {
                        Modifier.testTag("home_gallery_header")
                    } else {
                        Modifier
                    },
                    headerText = item.title,
                    isShowArrow = item.isShowArrow,
                    onHeaderClicked = if (item.data is CustomGallery) {
                        // Remembered per gallery and callback, so recomposition passes the header
                        // the same lambda instance rather than a new one each time.
                        remember(item.data, callback) { { callback.onGalleryClick(item.data) } }
                    } else {
                        null
                    }
                )
            }

            is HomeItem.Gallery -> {
                // requiredWidth ignores the cell's incoming width constraint and forces the
                // gallery to screenWidth, so the scrolling row can span the screen. The 4x side
                // padding keeps the outer cards off the edges, and the click and shown lambdas add
                // item.content so the callback knows which gallery was involved.
                GalleryCompose(
                    gallery = item.content,
                    isEmongoliaEnabled = uiState.isEmongoliaEnabled,
                    onEmongoliaClick = callback::onEmongoliaClick,
                    onScrollOnce = callback::onGalleryScroll,
                    modifier = Modifier.requiredWidth(screenWidth),
                    contentPadding = PaddingValues(
                        start = Dimens.size4x,
                        end = Dimens.size4x,
                        top = Dimens.size1x,
                        bottom = 0.dp
                    ),
                    onItemClick = { liteAd -> callback.onGalleryAdvertClick(item.content, liteAd) },
                    onCardShown = { liteAd, positionInGallery ->
                        callback.onGalleryCardShown(item.content, liteAd, positionInGallery)
                    }
                )
            }

            is LiteAd -> {
                // Keyed on the ad id, so both impression callbacks run when the cell enters
                // composition and again only if the cell moves to another ad, not on each
                // recomposition; scrolling away and back re-enters composition and fires them
                // again.
                LaunchedEffect(item.id) {
                    callback.onSocialProofCardShown(item)
                    callback.onNoReviewsCardShown(item)
                }
                // Grid and the two vacancy types are matched explicitly; every other result of
                // ListingViewType.from falls back to the line advert card.
                when (ListingViewType.from(item.viewType)) {
                    // Grid cards get a 4x bottom gap, and the other three layouts get 6x.
                    ListingViewType.GRID -> GridAdvertCompose(
                        ad = item,
                        emongoliaEnabled = uiState.isEmongoliaEnabled,
                        onClick = callback::onAdvertClick,
                        onFavoriteClick = callback::onFavoriteChanged,
                        onEmongoliaClick = callback::onEmongoliaClick,
                        modifier = Modifier.padding(bottom = Dimens.size4x),
                        compactBadge = uiState.socialProofInTest,
                        showRating = uiState.noReviewsInTest
                    )

                    // Both vacancy layouts receive isEmongoliaEnabled as isVerified and use the
                    // same advert callbacks.
                    ListingViewType.JOB_GRID -> GridVacancyCompose(
                        ad = item,
                        isVerified = uiState.isEmongoliaEnabled,
                        onClick = callback::onAdvertClick,
                        onFavoriteClick = callback::onFavoriteChanged,
                        onEmongoliaClick = callback::onEmongoliaClick,
                        modifier = Modifier.padding(bottom = Dimens.size6x),
                    )

                    ListingViewType.JOB_LIST -> LineVacancyCompose(
                        ad = item,
                        isVerified = uiState.isEmongoliaEnabled,
                        onClick = callback::onAdvertClick,
                        onFavoriteClick = callback::onFavoriteChanged,
                        onEmongoliaClick = callback::onEmongoliaClick,
                        modifier = Modifier.padding(bottom = Dimens.size6x),
                    )

                    else -> LineAdvertCompose(
                        ad = item,
                        showEmongolia = uiState.isEmongoliaEnabled,
                        onAdClick = callback::onAdvertClick,
                        onFavoriteClick = callback::onFavoriteChanged,
                        onCompanyClick = callback::onAuthorClick,
                        onImageScrolled = callback::onImageScrolled,
                        onEmongoliaClick = callback::onEmongoliaClick,
                        modifier = Modifier.padding(bottom = Dimens.size6x),
                        showSocialProof = uiState.socialProofInTest,
                        compact = uiState.noReviewsInTest
                    )
                }
            }

            is RubricBlockLoadingData -> RubricBlockLoading(
                modifier = Modifier
                    .padding(
                        top = 0.dp,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = Dimens.size4x,
                    )
                    .testTag("home_rubric_block_loading"),
                count = 6
            )

            is LineAdvertLoadingData -> LineAdvertLoading(
                modifier = Modifier
                    .padding(
                        top = 0.dp,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = Dimens.size4x,
                    )
                    .testTag("home_ad_line_loading")
            )

            is GridAdvertLoadingData -> GridAdvertLoading(
                modifier = Modifier
                    .padding(
                        top = 0.dp,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = Dimens.size4x,
                    )
                    .testTag("home_ad_grid_loading")
            )

            is TemporaryProblemItem -> TemporaryProblem(
                title = stringResource(R.string.common_error_title),
                text = stringResource(R.string.common_error_description),
                buttonText = stringResource(R.string.common_error_btn),
                onClick = callback::onRetry
            )
        }
    }
}
