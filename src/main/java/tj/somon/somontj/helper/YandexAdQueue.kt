/*
 * Keeps a bounded pool of preloaded native ads so that poll can hand one out without waiting.
 * loadMoreIfNeed drives all loading: it runs at construction, after each load success or failure,
 * after each poll, and when the app returns to the foreground, and it tops up requests until
 * queued plus in-flight ads reach queueSize. Expired ads are dropped before each top-up and each
 * poll. An activity lifecycle counter tracks foreground state, so requests start only in the
 * foreground and loading is cancelled in the background. A feed ad builder sized to the screen
 * width is also exposed.
 */
package tj.somon.somontj.helper

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.DimenRes
import com.syverix.bazaraki.R
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.feed.FeedAd
import com.yandex.mobile.ads.feed.FeedAdAppearance
import com.yandex.mobile.ads.feed.FeedAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import javax.inject.Singleton
import kotlin.math.roundToInt
import timber.log.Timber
import tj.somon.somontj.Application

@Singleton
class YandexAdQueue(
    private val application: Application,
    private val queueSize: Int
) : NativeAdLoadListener {

    private val adQueue: Queue<AdWrapper> = LinkedList()
    /**
     * Requests sent but not yet answered; both load callbacks decrement it, so a failure frees its
     * slot for a retry.
     */
    private var requestedCount = 0

    private val listingConfiguration: NativeAdRequestConfiguration = NativeAdRequestConfiguration.Builder("R-M-442587-1").build()
    private val nativeAdLoader = NativeAdLoader(application).apply {
        setNativeAdLoadListener(this@YandexAdQueue)
    }

    /**
     * 29 minutes in milliseconds (1,740,000); queued ads older than this are discarded.
     */
    private val adLiveTime = 29 * 60 * 1000L

    /**
     * Foreground triggers a top-up, background cancels in-flight loading.
     */
    private val lifecycleHandler = ActivityLifecycleHandler().apply {
        backgroundStateListener = { appInBackground: Boolean ->
            if (!appInBackground) {
                loadMoreIfNeed()
            } else {
                nativeAdLoader.cancelLoading()
            }
        }
    }

    private val feedAdConfiguration: FeedAdRequestConfiguration = FeedAdRequestConfiguration.Builder("").build()
    val feedAdBuilder: FeedAd.Builder

    init {
        feedAdBuilder = setupFeed(application, feedAdConfiguration)

        // inBackground starts true, so this only cleans the queue; the first real requests wait
        // for the first onActivityStarted.
        loadMoreIfNeed()
        application.registerActivityLifecycleCallbacks(lifecycleHandler)
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        Timber.v("YandexAdQueue onNativeAdLoaded")

        // The request is answered, so it moves from the in-flight count into the queue before the
        // next top-up is computed.
        requestedCount--
        adQueue.add(AdWrapper(nativeAd))
        loadMoreIfNeed()
    }

    override fun onAdFailedToLoad(aAdRequestError: AdRequestError) {
        requestedCount--
        loadMoreIfNeed()
    }

    private fun loadMoreIfNeed() {
        cleanOldAds()

        // For example, queueSize 3 with 1 in flight and 1 queued gives 1 new request; zero or a
        // negative result means the pool is already full.
        val loadCount = queueSize - requestedCount - adQueue.size
        if (loadCount > 0) {
            if (!lifecycleHandler.inBackground) {
                for (i in 0 until loadCount) {
                    requestedCount++
                    nativeAdLoader.loadAd(listingConfiguration)
                }
            }
        }
    }

    private fun cleanOldAds() {
        val oldestDate = Date(Date().time - adLiveTime)
        // removeAll returns true only if at least one ad was removed, so the log fires only on
        // actual cleanup.
        if (adQueue.removeAll { it.date.before(oldestDate) }) {
            Timber.v("YandexAdQueue cleanOldAds")
        }
    }

    fun poll(): NativeAd? {
        Timber.v("YandexAdQueue yandexAdManager.poll() size before poll " + adQueue.size)
        cleanOldAds()
        // Returns null when the queue is empty; the top-up below still runs, so a later call may
        // succeed.
        val ad = adQueue.poll()?.ad

        loadMoreIfNeed()
        return ad
    }

    /**
     * date defaults to the moment of wrapping, which is when onAdLoaded receives the ad, so age is
     * measured from load time.
     */
    private class AdWrapper(val ad: NativeAd, val date: Date = Date())

    private class ActivityLifecycleHandler : ActivityLifecycleCallbacks {

        var inBackground: Boolean = true
        var backgroundStateListener: ((Boolean) -> Unit)? = null
        private var numActivityStarted: Int = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit

        override fun onActivityStarted(activity: Activity) {
            // The count of started activities goes from 0 to 1 only when the app becomes visible.
            if (numActivityStarted == 0) {
                // App enters foreground
                if (inBackground) {
                    inBackground = false
                    backgroundStateListener?.invoke(inBackground)
                    Timber.v("YandexAdQueue inBackground=$inBackground")
                }
            }
            numActivityStarted++
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityStopped(activity: Activity) {
            // Reaching 0 means no activity of the app is visible any more.
            numActivityStarted--
            if (numActivityStarted == 0) {
                // App enters background
                inBackground = true
                backgroundStateListener?.invoke(inBackground)
                Timber.v("YandexAdQueue inBackground=$inBackground")
            }
        }

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityPaused(activity: Activity) = Unit
    }

    companion object {
        private fun setupFeed(context: Context, feedAdConfiguration: FeedAdRequestConfiguration): FeedAd.Builder {
            val resources = context.resources
            val topOffset = dp(resources, R.dimen.size_4x)
            val bottomOffset = dp(resources, R.dimen.size_4x)
            // Screen width in dp, e.g. 1080 px at density 2.5 gives 432 dp.
            val withPx: Int = (resources.displayMetrics.widthPixels / resources.displayMetrics.density).roundToInt()

            // The card width is the screen width in dp minus the size_4x margin on each side; the
            // same dimension also sets the corner radius.
            val appearance: FeedAdAppearance = FeedAdAppearance.Builder(
                (withPx - 2 * topOffset).roundToInt()
            )
                .setCardCornerRadius(bottomOffset.toDouble())
                .build()

            return FeedAd.Builder(context, feedAdConfiguration, appearance)
        }

        private fun px(resources: Resources, @DimenRes dimen: Int): Int {
            return resources.getDimension(dimen).toInt()
        }

        /**
         * px truncates to a whole pixel before the division, so the dp value can be slightly
         * smaller than the exact dimension.
         */
        private fun dp(resources: Resources, @DimenRes dimen: Int): Float {
            return px(resources, dimen) / resources.displayMetrics.density
        }
    }
}
