package tj.somon.somontj.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.ActivityVideoViewBinding
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * Plays the YouTube video of an advert. The video id is the last path segment of the link, as for
 * the thumbnail on the advert page.
 */
@AndroidEntryPoint
class VideoViewActivity : Hilt_VideoViewActivity() {

    @Inject lateinit var eventTracker: EventTracker

    private lateinit var binding: ActivityVideoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val videoId = intent.getStringExtra(EXTRA_VIDEO_LINK).orEmpty().substringAfterLast("/")
        // The player follows this activity's lifecycle, so it pauses and releases with it.
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
        eventTracker.logEvent(Event.AdScreenVideoView, AnalyticsType.DEFAULT)
    }

    companion object {
        private const val EXTRA_VIDEO_LINK = "extra_video_link"

        fun getIntent(context: Context, videoLink: String): Intent =
            Intent(context, VideoViewActivity::class.java).putExtra(EXTRA_VIDEO_LINK, videoLink)
    }
}
