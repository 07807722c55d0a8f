package tj.somon.somontj.ui.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(
    private val linearLayoutManager: LinearLayoutManager,
    var listingCallback: ListingUICallback?
) : RecyclerView.OnScrollListener() {

    private var visibleItemCount: Int = 0
    private var previousTotal: Int = 0 // The total number of items in the dataset after the last load
    var loading = true // True if we are still waiting for the last set of data to load.
    private var totalItemCount: Int = 0
    var currentPage = 0 // Sets the starting page index
    var firstVisibleItem: Int = 0

    /**
     * Number of items left below the visible ones at which the next page is requested.
     */
    private val visibleThreshold = 10

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = recyclerView.adapter?.itemCount ?: 0
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

        if (loading) {
            // Growth past the last load ends the wait. A count of 0 also ends it, so an emptied or
            // reset list can request again.
            if (totalItemCount > previousTotal || totalItemCount == 0) {
                loading = false
                previousTotal = totalItemCount
            }
        }

        // Requests when at most 10 items remain below the visible ones: 50 items, 8 visible, first
        // at 32 gives 42 <= 42.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            currentPage++
            recyclerView.post(loadMore)
            // Set at once so later scroll events post no more requests until the count grows.
            loading = true
        }

        // Fires on every scroll event while this is the first position, so it can repeat.
        if (firstVisibleItem == 5) {
            listingCallback?.onScrolledToFifthItem()
        }

        if (firstVisibleItem == 10) {
            listingCallback?.onScrolledToTenthItem()
        }

        if (firstVisibleItem == 20 || firstVisibleItem == 21) {
            listingCallback?.onScrolledToTwentiesItem()
        }

    }

    fun onLoadMore(current_page: Int) {
        listingCallback?.onScrolledToEnd()
    }

    private val loadMore = Runnable { onLoadMore(currentPage) }

    fun resetPageCount() {
        currentPage = 0
        previousTotal = 0
        totalItemCount = 0
    }

}
