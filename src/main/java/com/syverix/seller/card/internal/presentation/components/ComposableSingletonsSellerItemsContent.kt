/*
 * Holds composable lambdas as fields of one object, so each is built once and can be passed as
 * slot content without making a new lambda at every call site. Two fill the error and loading
 * slots of a subcomposed async image, one lays out reviews rows for a preview, and one draws a
 * shimmer item inside a lazy list.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

import com.syverix.models.domain.ReviewsState
import com.syverix.palette.backgroundPrimary
import com.syverix.seller.card.domain.model.ReviewsSummary
import com.syverix.storybook.Dimens
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

object ComposableSingletonsSellerItemsContentKt {
  /**
   * The error state it receives is not read, so every load failure looks the same.
   */
  @JvmField
  val imageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    ImageError()
  }

  /**
   * As with the error slot, the loading state is ignored and only a placeholder is drawn.
   */
  @JvmField
  val imageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ImagePlaceholder()
  }

  // One row per reviews state, including the short-rating variant
  @JvmField
  val reviewsRowsPreview: @Composable () -> Unit = {
    Column(
      modifier = Modifier
        .background(MaterialTheme.colorScheme.backgroundPrimary)
        .padding(Dimens.size4x),
      verticalArrangement = Arrangement.spacedBy(Dimens.size2x)
    ) {
      // A non-zero rating of 4.8 with a count label, shown under HAS_RATING.
      AdvertReviewsRow(
        ReviewsSummary(4.8f, "1 447 reviews", ReviewsState.HAS_RATING),
        false
      )
      // Reviews exist but the rating is 0.0, shown under ZERO_RATING.
      AdvertReviewsRow(
        ReviewsSummary(0.0f, "3 reviews", ReviewsState.ZERO_RATING),
        false
      )
      // The two NO_REVIEWS rows share one summary and differ only in the boolean, so both values
      // of that flag render side by side.
      AdvertReviewsRow(
        ReviewsSummary(0.0f, "No reviews", ReviewsState.NO_REVIEWS),
        true
      )
      AdvertReviewsRow(
        ReviewsSummary(0.0f, "No reviews", ReviewsState.NO_REVIEWS),
        false
      )
    }
  }

  /**
   * The item fills the row width and paints the primary background behind the shimmer.
   */
  @JvmField
  var shimmerItem: @Composable LazyItemScope.() -> Unit = {
    SellerItemsShimmer(
      modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.backgroundPrimary)
    )
  }
}
