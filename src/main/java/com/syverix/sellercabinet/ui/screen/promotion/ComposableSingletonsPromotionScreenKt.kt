/*
 * Keeps Compose lambdas as fields of one object, so each lambda is built once and shared rather
 * than rebuilt on every call. Most are item bodies for a lazy list: a snackbar host entry, spacers
 * and the shimmer composables for sections, package offers and wallet services. The last four
 * fields are preview bodies that call PromotionScreen with mock or hand-built PromotionState
 * values and no-op callbacks.
 */
@file:Suppress("UnusedReceiverParameter")

package com.syverix.sellercabinet.ui.screen.promotion

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.ui.component.PackageOfferCardShimmer
import com.syverix.sellercabinet.ui.component.SectionHeaderShimmer
import com.syverix.sellercabinet.ui.component.WalletServiceCardShimmer
import com.syverix.storybook.Dimens

object ComposableSingletonsPromotionScreenKt {
  /**
   * The SnackbarData is handed on unchanged, so the text and action shown come from whoever
   * supplies the data.
   */
  internal val snackbarLambda: @Composable (SnackbarData) -> Unit =
      { snackbarData: SnackbarData ->
        Snackbar(snackbarData = snackbarData)
      }

  internal val spacerLambda: @Composable LazyItemScope.() -> Unit =
      { Spacer(modifier = Modifier.height(Dimens.size4x)) }

  /**
   * The "promotion_shimmer" test tag sits only on this header; the header in
   * spacerAndSectionHeaderShimmerLambda has none, so a tag lookup finds just this one.
   */
  internal val sectionHeaderShimmerLambda: @Composable LazyItemScope.() -> Unit =
      { SectionHeaderShimmer(modifier = Modifier.testTag("promotion_shimmer")) }

  /**
   * The item index is ignored, so every item built from this lambda shows the same card.
   */
  internal val packageOfferCardShimmerLambda: @Composable LazyItemScope.(Int) -> Unit =
      { _: Int -> PackageOfferCardShimmer() }

  /**
   * This spacer uses Dimens.size2x, not the size4x of the other spacers, before a second untagged
   * header.
   */
  internal val spacerAndSectionHeaderShimmerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(Dimens.size2x))
    SectionHeaderShimmer()
  }

  /**
   * As with the package cards, the index is dropped and each item is identical.
   */
  internal val walletServiceCardShimmerLambda: @Composable LazyItemScope.(Int) -> Unit =
      { _: Int -> WalletServiceCardShimmer() }

  internal val spacerBeforeContentLambda: @Composable LazyItemScope.() -> Unit =
      { Spacer(modifier = Modifier.height(Dimens.size4x)) }

  /**
   * This body is identical to promotionScreenPreviewLambda2: both use mockSelectPromotionState().
   */
  @JvmField
  val promotionScreenPreviewLambda1: @Composable () -> Unit = {
    PromotionScreen(
        state = mockSelectPromotionState(),
        strings = previewLoadingErrorStrings,
        onBack = {},
        onPackageClick = { _: VasPackage -> },
        onWalletServiceClick = { _: WalletService -> },
    )
  }

  @JvmField
  val promotionScreenPreviewLambda2: @Composable () -> Unit = {
    PromotionScreen(
        state = mockSelectPromotionState(),
        strings = previewLoadingErrorStrings,
        onBack = {},
        onPackageClick = { _: VasPackage -> },
        onWalletServiceClick = { _: WalletService -> },
    )
  }

  /**
   * Both loading flags are false and the error flag is left at its default, so the screen renders
   * the empty, loaded state.
   */
  @JvmField
  val promotionScreenPreviewLambda3: @Composable () -> Unit = {
    PromotionScreen(
        state =
            PromotionState(
                isLoading = false,
                isLoadingBlocks = false,
            ),
        strings = previewLoadingErrorStrings,
        onBack = {},
        onPackageClick = { _: VasPackage -> },
        onWalletServiceClick = { _: WalletService -> },
    )
  }

  /**
   * The error flag is set, so the error path shows.
   */
  @JvmField
  val promotionScreenPreviewLambda4: @Composable () -> Unit = {
    PromotionScreen(
        state =
            PromotionState(
                isLoading = false,
                isLoadingBlocks = false,
                isError = true,
            ),
        strings = previewLoadingErrorStrings,
        onBack = {},
        onPackageClick = { _: VasPackage -> },
        onWalletServiceClick = { _: WalletService -> },
    )
  }
}
