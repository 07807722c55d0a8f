/*
 * Calls onLoadMore once per emission and ignores the emitted value; loadMoreOnReachedBottom feeds
 * it only true values.
 */
package tj.somon.somontj.ui.home.compose

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val callback: HomeScreenCallback,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = callback.onLoadMore()
}
