/*
 * Holds one video's ids, an Int duration with no stated unit, and MP4 and MOV links.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class VideoSourcesState(val id: String, val cloudinaryId: String, val duration: Int, val videoMp4: String, val videoMov: String)
