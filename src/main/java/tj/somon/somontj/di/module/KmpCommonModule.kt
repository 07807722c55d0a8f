/*
 * Builds UI text holders for shared code from Android string resources through ResourcesProvider.
 * Strings are resolved when a provider runs, so each returned object holds fixed strings.
 */
package tj.somon.somontj.di.module

import com.syverix.bazaraki.R
import com.syverix.seller.card.internal.presentation.texts.SellerCardSheetTexts
import com.aldenex.ResourcesProvider
import com.aldenex.compose.LoadingErrorStrings

object KmpCommonModule {
    /**
     * Supplies the title, description and retry label for the shared loading-error state.
     */
    fun provideLoadingErrorStrings(resourcesProvider: ResourcesProvider): LoadingErrorStrings =
        LoadingErrorStrings(
            title = resourcesProvider.getString(R.string.common_error_title),
            description = resourcesProvider.getString(R.string.common_error_description),
            retryButton = resourcesProvider.getString(R.string.common_error_btn),
        )

    /**
     * Supplies the sorting title, filter button labels and from/to range placeholders for the
     * seller card sheet.
     */
    fun provideSellerCardSheetTexts(resourcesProvider: ResourcesProvider): SellerCardSheetTexts =
        SellerCardSheetTexts(
            sortingTitle = resourcesProvider.getString(R.string.listing_sorting),
            filterApplyText = resourcesProvider.getString(R.string.btn_apply),
            filterResetText = resourcesProvider.getString(R.string.resetFilters),
            fromPlaceholder = resourcesProvider.getString(R.string.from),
            toPlaceholder = resourcesProvider.getString(R.string.to),
        )
}
