/*
 * Starts the UIStateManager with blank texts and no options; all other fields keep their defaults.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import com.aldenex.viewmodel.UIStateManager

class PackageLimitExceededStateManager : UIStateManager<PackageLimitExceededState>(
    PackageLimitExceededState(
        title = "",
        subtitle = "",
        options = emptyList(),
    )
)
