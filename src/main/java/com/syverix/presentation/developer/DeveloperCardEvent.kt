/*
 * Closed set of inputs for the developer card: a request for more new buildings, button clicks,
 * back navigation, and a returned fast-filter choice.
 */
package com.syverix.presentation.developer

import com.syverix.models.domain.FastFilter

sealed class DeveloperCardEvent {
    data object FetchNewBuildings : DeveloperCardEvent()

    data object MoreActionClick : DeveloperCardEvent()
    data object Back : DeveloperCardEvent()
    data object CallClick : DeveloperCardEvent()
    data object WriteUsActionClicked : DeveloperCardEvent()
    data class HandleFastFeatureResult(val fastFilter: FastFilter) : DeveloperCardEvent()

}
