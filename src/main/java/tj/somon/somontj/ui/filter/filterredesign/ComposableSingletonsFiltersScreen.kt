package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.runtime.Composable

// Filter screen with an empty state and no-op callbacks.
val filtersScreenPreview: @Composable () -> Unit = {
    FilterScreen(
        state = FiltersState.UiState(
            categoryId = -1,
            categoryName = "Real estate",
            locationDisplay = null,
            priceFrom = "",
            priceTo = "",
            orderKey = "newest",
            isExchange = false,
            searchString = "",
            attributes = emptyList(),
            attributeSelections = emptyMap(),
            adsCount = 0,
            isLoadingCount = false,
        ),
        onBack = {},
        onEvent = {},
    )
}
