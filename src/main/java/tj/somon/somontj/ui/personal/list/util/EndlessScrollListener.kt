/*
 * Requests the next page when a RecyclerView laid out by the given LinearLayoutManager is scrolled
 * to its end; subclasses supply the load call and the loading and last-page flags that gate it.
 */
package tj.somon.somontj.ui.personal.list.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage()) {
            // Example: 10 children shown from position 40 of 50 items gives 50 >= 50, so a load
            // fires; a first position of 0 or -1 never fires.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 1
            ) {
                loadMoreItems()
            }
        }
    }


    abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
