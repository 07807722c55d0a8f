/*
 * Renders the advert's video as a tappable 16:9 thumbnail that Coil loads from YouTube's image
 * host using the video id. It holds no state and only forwards the tap.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.advertdetails.ui.component.block.blockstate.VideoAdvertBlockState
import com.syverix.palette.backgroundPrimary

/**
 * The advert's external (YouTube) video as its thumbnail; a tap reports onClick, which opens the
 * video. Nothing is shown without a video id.
 */
@Composable
fun VideoAdvertBlock(
    state: VideoAdvertBlockState,
    onClick: () -> Unit,
) {
    // Only an empty id hides the block. An id made only of whitespace still draws the box and
    // sends an image request.
    if (state.youtubeVideoId.isEmpty()) return
    // The background takes its own rounded shape, and clip then rounds the thumbnail and the tap
    // ripple. aspectRatio comes after fillMaxWidth, so the height is the width times 9/16: 360 dp
    // wide gives about 202 dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_video")
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .aspectRatio(16f / 9f)
            .clickable(onClick = onClick),
    ) {
        // With a null contentDescription, accessibility services skip the image, and the clickable
        // box is the only target.
        AsyncImage(
            model = "https://img.youtube.com/vi/${state.youtubeVideoId}/hqdefault.jpg",
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
