/*
 * Embeds a YouTube player view, from the android-youtube-player library, in a list row. The video
 * is cued once the player reports it is ready.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.bazaraki.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardYoutubeBinding

class NewBuildingCardYoutubeItem(
    val videoLink: String,
) : BindableItem<ItemNewBuildingCardYoutubeBinding>() {

    override fun bind(binding: ItemNewBuildingCardYoutubeBinding, position: Int) {
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            // If the link contains no slash, lastIndexOf returns −1 and the whole link becomes the
            // id. For example, a/b/xyz gives xyz.
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                // The video id is taken as the last path segment of the link
                val videoId = videoLink.substring(videoLink.lastIndexOf("/") + 1)
                // cueVideo prepares the video at zero seconds without starting playback.
                youTubePlayer.cueVideo(videoId, 0f)
            }
        })
    }

    /**
     * Any two instances count as the same row, so a changed link is handled as a content change of
     * that row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is NewBuildingCardYoutubeItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The cast relies on isSameAs having matched the type; the row is redrawn only when the
        // link changes.
        return (other as NewBuildingCardYoutubeItem).videoLink == videoLink
    }

    override fun getLayout(): Int {
        return R.layout.item_new_building_card_youtube
    }

    override fun initializeViewBinding(view: View) =
        ItemNewBuildingCardYoutubeBinding.bind(view)
}
