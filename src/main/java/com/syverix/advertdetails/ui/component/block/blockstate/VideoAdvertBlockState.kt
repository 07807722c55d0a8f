/*
 * Wraps one YouTube video id string, the only data the video block carries.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class VideoAdvertBlockState(
    val youtubeVideoId: String
)
