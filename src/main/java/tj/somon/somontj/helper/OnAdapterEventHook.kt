/*
 * Base FastAdapter click hook that debounces clicks before passing them to a supplied callback.
 * Each accepted click stores its time, and any click within the interval after it is dropped. The
 * stored time belongs to the hook instance, so every item handled by one hook shares a single
 * window.
 */
package tj.somon.somontj.helper

import android.os.SystemClock
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

abstract class OnAdapterEventHook<ITEM : IItem<ITEM, VH>, VH : RecyclerView.ViewHolder> : ClickEventHook<ITEM>
{
    /**
     * Starting at 0 lets the first click through unless the time since boot is shorter than the
     * interval.
     */
    private var lastTimeClicked: Long = 0
    private val defaultIntervalMillis: Int
    private val onItemClick: ((view: View, position: Int, fastAdapter: FastAdapter<ITEM>, item: ITEM) -> Boolean)

    /**
     * Shorthand for a window of 2000 ms.
     */
    constructor(onClick: ((view: View, position: Int, fastAdapter: FastAdapter<ITEM>, item: ITEM) -> Boolean)) : this(2000, onClick)
    constructor(defaultIntervalMillis: Int = 2000, onItemClick: ((view: View, position: Int, fastAdapter: FastAdapter<ITEM>, item: ITEM) -> Boolean)) : super() {
        this.defaultIntervalMillis = defaultIntervalMillis
        this.onItemClick = onItemClick
    }

    // Ignores clicks arriving within defaultIntervalMillis of the previous accepted one
    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ITEM>, item: ITEM) {
        if ((SystemClock.elapsedRealtime() - lastTimeClicked) < defaultIntervalMillis) return
        // The window restarts only on accepted clicks, so repeated fast taps do not keep extending
        // it.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onItemClick.invoke(v, position, fastAdapter, item)
    }
}
