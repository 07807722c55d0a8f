package tj.somon.somontj.helper

import android.os.SystemClock
import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.OnClickListener

/**
 * An item click listener that ignores clicks arriving within defaultIntervalMillis of the last
 * accepted one, like OnAdapterEventHook does for views inside items.
 */
class OnAdapterSingleClickListener<ITEM : IItem<*, *>> @JvmOverloads constructor(
    private val onItemClick: OnClickListener<ITEM>,
    private val defaultIntervalMillis: Int = 2000
) : OnClickListener<ITEM> {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View?, adapter: IAdapter<ITEM>, item: ITEM, position: Int): Boolean {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultIntervalMillis) return false
        lastTimeClicked = SystemClock.elapsedRealtime()
        return onItemClick.onClick(v, adapter, item, position)
    }
}
