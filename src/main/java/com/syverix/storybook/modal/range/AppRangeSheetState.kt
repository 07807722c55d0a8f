/*
 * Plain immutable display texts for a from–to range sheet; unit may be null.
 */
package com.syverix.storybook.modal.range

data class AppRangeSheetState(
    val title: String,
    val unit: String?,
    val fromValue: String,
    val toValue: String,
    val fromPlaceholder: String,
    val toPlaceholder: String,
    val applyText: String,
    val resetText: String,
)
