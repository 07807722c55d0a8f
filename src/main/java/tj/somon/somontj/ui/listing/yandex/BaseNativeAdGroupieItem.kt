/*
 * Base for list rows that show a Yandex native ad taken from a shared YandexAdQueue. Each instance
 * polls one ad in its constructor, so creating an item consumes an ad whether or not it is ever
 * bound. Subclasses call bindAd from bind with a NativeAdViewBinder for their own layout. When no
 * ad was polled, or binding throws NativeAdException, the row is collapsed instead of showing an
 * empty card.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import tj.somon.somontj.helper.YandexAdQueue

abstract class BaseNativeAdGroupieItem<T : ViewBinding> protected constructor(
    yandexAdQueue: YandexAdQueue,
    adClick: (() -> Unit)? = null
) :
    BindableItem<T>() {

    private var nativeAd: NativeAd? = null

    /**
     * Only a polled ad gets the listener. Clicks are forwarded to adClick when one was given, and
     * the other events are ignored.
     */
    init {
        val yandexNativeAd = yandexAdQueue.poll()
        if (yandexNativeAd != null) {
            nativeAd = yandexNativeAd.also {
                it.setNativeAdEventListener(object : NativeAdEventListener {
                    override fun onAdClicked() {
                        adClick?.invoke()
                    }

                    override fun onLeftApplication() {}
                    override fun onReturnedToApplication() {}
                    override fun onImpression(impressionData: ImpressionData?) {}
                })
            }
        }
    }

    protected fun bindAd(view: View, binder: NativeAdViewBinder) {
        try {
            if (nativeAd != null) {
                nativeAd!!.bindNativeAd(binder)
                itemVisible(view, true)
            } else {
                itemVisible(view, false)
            }
        } catch (e: NativeAdException) {
            itemVisible(view, false)
        }
    }

    private fun itemVisible(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
            // Fresh full-width, wrap-height params restore a row whose recycled view may have been
            // collapsed earlier.
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            view.visibility = View.GONE
            // Zero-size params together with GONE keep the collapsed row from taking space in the
            // list.
            view.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
