/*
 * Holds label strings for a selected count and hide and delete buttons.
 */
package com.syverix.sellercabinet.domain.model

data class ScreenBulkActionsTexts(
    val selectedCount: String,
    val buttonHide: String,
    val buttonDelete: String,
)
