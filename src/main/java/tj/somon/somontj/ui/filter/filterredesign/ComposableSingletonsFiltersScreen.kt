package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.runtime.Composable

// Filter screen with an empty state and no-op callbacks.
val filtersScreenPreview: @Composable () -> Unit = {
    FilterScreen(
        state = FiltersState.UiState(
            categoryId = -1,
            categoryName = "Real estate",
            minPrice = null,
            maxPrice = "",
            rooms = "",
            sortOrder = "newest",
            isFilterListDisplayed = false,
            searchString = "",
            typeFilters = emptyList(),
            attributesSelection = emptyMap(),
            activeFilterAttrsCount = 0,
            isCityRestrictionSilent = false,
        ),
        onBackClick = {},
        onEvent = {},
    )
}
