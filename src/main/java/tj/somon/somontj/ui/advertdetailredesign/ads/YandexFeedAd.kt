/*
 * Shows a feed ad in Compose by wrapping a classic RecyclerView that uses the ad SDK's own
 * adapter, filling the available width.
 */
package tj.somon.somontj.ui.advertdetailredesign.ads

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.feed.FeedAd
import com.yandex.mobile.ads.feed.FeedAdAdapter

@Composable
fun YandexFeedAd(
    ad: FeedAd?,
    modifier: Modifier = Modifier
) {
    // When there is no ad, nothing is composed.
    if (ad == null) return
    // The factory runs only when the view is created, and no update lambda is given, so the
    // adapter keeps the ad it was built with.
    AndroidView(
        factory = { context ->
            RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context, 1)
                adapter = FeedAdAdapter(ad)
                // Turning nested scrolling off keeps this list from joining nested scrolling with
                // a scrolling parent.
                isNestedScrollingEnabled = false
            }
        },
        modifier = modifier
            .fillMaxWidth()
    )
}
