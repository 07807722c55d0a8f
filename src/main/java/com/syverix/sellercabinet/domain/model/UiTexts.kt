/*
 * Gathers the text bundles for screens, the delete dialog and snackbars into one value;
 * more-filters, filter-sheet and number-format parts are nullable, the rest required.
 */
package com.syverix.sellercabinet.domain.model

data class UiTexts(
    val screenMyAds: ScreenMyAdsTexts,
    val screenBulkActions: ScreenBulkActionsTexts,
    val screenMoreFilters: ScreenMoreFiltersTexts?,
    val dialogDelete: DialogDeleteTexts,
    val snackbarSuccess: SnackbarSuccessTexts,
    val filterBottomSheet: FilterBottomSheetTexts?,
    val numberFormat: NumberFormat?
)
