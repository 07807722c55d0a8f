/*
 * Adds its own scroll listener alongside the indicator's. That listener takes the first visible
 * page of a LinearLayoutManager and calls onPageChnaged only when the page differs from lastPage.
 * attachToPager reports the starting page at once. detachFromPager removes the listener and resets
 * lastPage, so a later attach reports again.
 */
package tj.somon.somontj.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * The indicator's attacher that also reports the current page and the page count, e.g. for a
 * "2/5" label.
 */
class SomonRecyclerViewAttacher(
    private val pageChangedListener: onPageChangedListener
) : RecyclerViewAttacher() {

    @Suppress("ClassName")
    interface onPageChangedListener {
        fun onPageChnaged(pagePosition: Int, totalPage: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var lastPage = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            notifyPage(recyclerView)
        }
    }

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: RecyclerView) {
        super.attachToPager(indicator, pager)
        recyclerView = pager
        pager.addOnScrollListener(scrollListener)
        // Reports the current page right away, before any scroll happens.
        notifyPage(pager)
    }

    override fun detachFromPager() {
        super.detachFromPager()
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        lastPage = RecyclerView.NO_POSITION
    }

    private fun notifyPage(pager: RecyclerView) {
        // Other layout managers are skipped, and nothing is reported for them.
        val layoutManager = pager.layoutManager as? LinearLayoutManager ?: return
        // Prefers the first fully visible item; mid-swipe, when no item is fully visible, it uses
        // the first partly visible one, i.e. the left page.
        val page = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()
        if (page == RecyclerView.NO_POSITION || page == lastPage) return
        lastPage = page
        // The total is 0 when the pager has no adapter.
        pageChangedListener.onPageChnaged(page, pager.adapter?.itemCount ?: 0)
    }
}
