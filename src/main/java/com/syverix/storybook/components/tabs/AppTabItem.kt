/*
 * Data for one tab in AppTabRow: title, enabled flag and uuid.
 */
package com.syverix.storybook.components.tabs

@Deprecated(message = "use com.ebs.palette.components.EbsTabRow instead.")
data class AppTabItem(
    val uuid: String = "",
    val title: String,
    val isEnabled: Boolean = true
)
