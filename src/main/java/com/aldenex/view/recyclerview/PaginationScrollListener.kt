/*
 * On every scroll, calls loadMoreItems when the list end is visible, unless a subclass reports
 * loading in progress or the last page reached.
 */
package com.aldenex.view.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val itemCount = layoutManager.childCount
        val totalCount = layoutManager.itemCount
        val firstVisible = layoutManager.findFirstVisibleItemPosition()

        // Example: 10 items, 4 children shown, first visible 6 gives 4+6 >= 10, so a load starts.
        // firstVisible >= 1 skips lists still showing their first item, and the -1 returned for an
        // empty list.
        if(!isLoading() &&
            !isLastPage() &&
            itemCount + firstVisible >= totalCount &&
            firstVisible >= 1) {
            loadMoreItems()
        }
    }

    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean
    abstract fun loadMoreItems()
}
