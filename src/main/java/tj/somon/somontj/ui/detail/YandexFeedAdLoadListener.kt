/*
 * Logs feed ad load success and failure at verbose level, with the error description on failure.
 * AdActivity sets it on its feed ad before preloading.
 */
package tj.somon.somontj.ui.detail

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.feed.FeedAdLoadListener
import timber.log.Timber

class YandexFeedAdLoadListener : FeedAdLoadListener {

    override fun onAdFailedToLoad(error: AdRequestError) {
        Timber.v("YandexFeed onAdFailedToLoad ${error.description}")
    }

    override fun onAdLoaded() {
        Timber.v("YandexFeed onAdLoaded")
    }
}
