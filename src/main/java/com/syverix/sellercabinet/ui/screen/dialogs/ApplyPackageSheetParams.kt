/*
 * Input for opening the sheet: the package id, the target ad ids, display strings and texts.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

data class ApplyPackageSheetParams(
    val packageId: Long,
    val adIds: List<Long>,
    val count: Int,
    val packageName: String,
    val duration: String,
    val remainingSlots: String,
    val texts: ApplyPackageTexts,
)
