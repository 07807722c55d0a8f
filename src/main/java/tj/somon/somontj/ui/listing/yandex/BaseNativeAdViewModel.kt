/*
 * Base for list items that show a Yandex native ad: each instance may take one NativeAd from the
 * shared YandexAdQueue when it is built and keeps it from then on. Subclasses build a
 * NativeAdViewBinder for their own layout and call bindAd, which binds the ad and shows the row,
 * or collapses it when no ad came from the queue or binding threw. Unbinding always collapses the
 * row, so a recycled view stays hidden until a later bind succeeds.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import tj.somon.somontj.helper.YandexAdQueue

abstract class BaseNativeAdViewModel<VM, H>(
    yandexAdQueue: YandexAdQueue
) : AbstractItem<VM, H>() where VM : IItem<VM, H>?, VM : IClickable<VM>?, H : RecyclerView.ViewHolder {

    /**
     * Stays null when the queue gave nothing at construction; it is never filled later, so such an
     * item always shows as a collapsed row.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Runs once per instance, so which ad an item shows is fixed when the item is created, not
     * when it is bound.
     */
    init {
        yandexAdQueue.poll()?.let {
            nativeAd = it
        }
    }

    protected fun bindAd(view: View, binder: NativeAdViewBinder) {
        try {
            val nativeAd = this.nativeAd
            if (nativeAd != null) {
                nativeAd.bindNativeAd(binder)
                itemVisible(view, visible = true)
            } else {
                itemVisible(view, visible = false)
            }
        } catch (exception: NativeAdException) {
            itemVisible(view, visible = false)
        }
    }

    override fun unbindView(holder: H) {
        super.unbindView(holder)
        itemVisible(holder.itemView, visible = false)
    }

    /**
     * Hiding sets GONE and 0x0 layout params so the row takes no space; showing restores full
     * width and wrapped height, and either way any earlier layout params, margins included, are
     * replaced.
     */
    protected fun itemVisible(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            view.visibility = View.GONE
            view.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
