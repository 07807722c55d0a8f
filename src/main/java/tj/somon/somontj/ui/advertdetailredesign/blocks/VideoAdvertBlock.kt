/*
 * Draws a 16:9 card filled with the YouTube thumbnail of state.youtubeVideoId, loaded by Coil,
 * with a 48dp play icon centred on top. The same id goes into both the thumbnail URL and the watch
 * URL, so the picture and the video that opens always match. A tap calls onClick first and then
 * starts an ACTION_VIEW intent for the watch URL.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.greyscale0
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoAdvertBlockState

/**
 * The external (YouTube) video of the advert: its thumbnail with a play icon. A tap opens the
 * video on YouTube and reports the click through onClick. Nothing is shown without a video id.
 */
@Composable
fun VideoAdvertBlock(
    state: VideoAdvertBlockState,
    onClick: () -> Unit,
) {
    // Returning before any layout means an empty id takes no space on the page.
    if (state.youtubeVideoId.isEmpty()) return
    // Read during composition, because the click lambda runs outside composition and cannot read
    // composition locals itself.
    val context = LocalContext.current
    // Clip comes after background and before the children, so the thumbnail is cut to the same
    // 16dp corners. The height follows from the width, for example 360dp wide gives 202.5dp high.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .aspectRatio(16f / 9f)
            .clickable {
                // onClick runs before startActivity, so the click is still reported if starting
                // the activity throws.
                onClick()
                context.startActivity(
                    android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://www.youtube.com/watch?v=${state.youtubeVideoId}"),
                    )
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // Crop scales the thumbnail to cover the whole box and cuts off whatever overflows.
        AsyncImage(
            model = "https://img.youtube.com/vi/${state.youtubeVideoId}/hqdefault.jpg",
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // Box stacks its children in order, so the icon, drawn second, sits over the image.
        Icon(
            painter = painterResource(R.drawable.ic_play_circle_32),
            contentDescription = null,
            tint = greyscale0,
            modifier = Modifier.size(48.dp),
        )
    }
}
