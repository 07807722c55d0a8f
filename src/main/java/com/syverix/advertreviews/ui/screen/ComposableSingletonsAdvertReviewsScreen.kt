/*
 * Defines stateless composable lambdas as top-level values, which serve as shared list-item
 * content and a screen preview. Each top-level val is initialized once, so every caller gets the
 * same lambda instance instead of a new one on each recomposition. The three `LazyItemScope`
 * lambdas take that receiver so they can be passed straight in as item content of a lazy list.
 * They read only `Dimens` sizes and the theme's `backgroundPrimary` color. The bottom cap clips
 * before it paints, so its background takes the rounded shape. The preview passes a fixed
 * `AdvertReviewsState` with `isLoading = false` to `AdvertReviewsScreen`. Its three reviews
 * include one with a null rating and an empty tag list and one with null text, so those cases
 * appear in the preview.
 */
package com.syverix.advertreviews.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.syverix.advertreviews.domain.model.AdvertInfo
import com.syverix.advertreviews.domain.model.BottomControl
import com.syverix.advertreviews.domain.model.Review
import com.syverix.advertreviews.domain.model.ReviewsSummary
import com.syverix.advertreviews.domain.model.Sorting
import com.syverix.advertreviews.domain.model.SortingOption
import com.syverix.palette.backgroundPrimary
import com.aldenex.Dimens

import kotlinx.collections.immutable.persistentListOf

/**
 * Fixed vertical gap of `Dimens.size1x` between list items. It sets no width and no background, so
 * it adds height only and paints nothing.
 */
internal val spacerLambda: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.height(Dimens.size1x))
}

// Centered progress indicator shown while the next page is loading
internal val loadingLambda: @Composable LazyItemScope.() -> Unit = {
  Box(
      modifier = Modifier.fillMaxWidth()
          .background(MaterialTheme.colorScheme.backgroundPrimary)
          .padding(Dimens.size4x),
      contentAlignment = Alignment.Center
  ) {
    // The indicator gets no progress value, so it is indeterminate and spins for as long as this
    // item is in the list. The Box fills the width with `Alignment.Center`, which centers the
    // indicator horizontally. The `size4x` padding on every side sets the item's height around it.
    // Because `background` comes before `padding` in the modifier chain, the color also fills the
    // padded area and not just the indicator's bounds.
    CircularProgressIndicator()
  }
}

// Bottom cap of the list: only the bottom corners are rounded
internal val clippedSpacerLambda: @Composable LazyItemScope.() -> Unit = {
  val size4x = Dimens.size4x
  Spacer(
      modifier = Modifier.fillMaxWidth().height(Dimens.size4x)
          .clip(RoundedCornerShape(bottomEnd = Dimens.size4x, bottomStart = size4x))
          .background(MaterialTheme.colorScheme.backgroundPrimary))
}

// Sample data for the screen preview
internal val previewLambda: @Composable () -> Unit = {
  AdvertReviewsScreen(
      AdvertReviewsState(
          isLoading = false,
          advert = AdvertInfo(1, 42, null,
              "\u0410\u043b\u0435\u043a\u0441\u0435\u0439 \u041f\u0435\u0442\u0440\u043e\u0432",
              "\u0427\u0430\u0441\u0442\u043d\u043e\u0435 \u043b\u0438\u0446\u043e", null),
          reviewsSummary = ReviewsSummary(4.7f, "47 \u043e\u0442\u0437\u044b\u0432\u043e\u0432",
              "\u041e\u0442\u043b\u0438\u0447\u043d\u043e"),
          sorting = Sorting("recent",
              persistentListOf(
                  SortingOption("recent", "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u043d\u043e\u0432\u044b\u0435"),
                  SortingOption("oldest", "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u0441\u0442\u0430\u0440\u044b\u0435"),
                  SortingOption("positive", "\u041f\u043e\u043b\u043e\u0436\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0435"),
                  SortingOption("negative", "\u041e\u0442\u0440\u0438\u0446\u0430\u0442\u0435\u043b\u044c\u043d\u044b\u0435")),
              "\u0421\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u043a\u0430",
              "\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c"),
          reviews = persistentListOf(
              Review(1, "\u041c\u0430\u0440\u0438\u044f \u041a.",
                  "\u0421\u0435\u0433\u043e\u0434\u043d\u044f, 14:30", 5, true,
                  "\u0421\u0434\u0435\u043b\u043a\u0430 \u0441\u043e\u0441\u0442\u043e\u044f\u043b\u0430\u0441\u044c",
                  persistentListOf("\u0412\u0435\u0436\u043b\u0438\u0432\u044b\u0439",
                      "\u0422\u043e\u0447\u043d\u043e \u043e\u043f\u0438\u0441\u0430\u043b \u0442\u043e\u0432\u0430\u0440"),
                  "\u0412\u0441\u0451 \u043f\u0440\u043e\u0448\u043b\u043e \u043e\u0442\u043b\u0438\u0447\u043d\u043e, \u043f\u0440\u043e\u0434\u0430\u0432\u0435\u0446 \u043e\u0447\u0435\u043d\u044c \u0432\u0435\u0436\u043b\u0438\u0432\u044b\u0439 \u0438 \u0442\u043e\u0432\u0430\u0440 \u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u044e."),
              Review(2, "\u0414\u043c\u0438\u0442\u0440\u0438\u0439 \u0421.",
                  "\u0412\u0447\u0435\u0440\u0430", 4, true,
                  "\u0421\u0434\u0435\u043b\u043a\u0430 \u0441\u043e\u0441\u0442\u043e\u044f\u043b\u0430\u0441\u044c",
                  persistentListOf("\u0411\u044b\u0441\u0442\u0440\u0430\u044f \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0430"),
                  null),
              Review(3, "\u0410\u043d\u043d\u0430 \u0412.", "12 \u044f\u043d\u0432 2025", null, false,
                  "\u0421\u0434\u0435\u043b\u043a\u0430 \u043d\u0435 \u0441\u043e\u0441\u0442\u043e\u044f\u043b\u0430\u0441\u044c",
                  persistentListOf(),
                  "\u0414\u043e\u0433\u043e\u0432\u043e\u0440\u0438\u043b\u0438\u0441\u044c, \u043d\u043e \u043f\u0440\u043e\u0434\u0430\u0432\u0435\u0446 \u043d\u0435 \u0432\u044b\u0448\u0435\u043b \u043d\u0430 \u0441\u0432\u044f\u0437\u044c.")),
          bottomControls = listOf(BottomControl("primary_button",
              "\u041e\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u043e\u0442\u0437\u044b\u0432"))
      ))
}
