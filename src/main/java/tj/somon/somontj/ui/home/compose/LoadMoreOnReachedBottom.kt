package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Calls onLoadMore each time the list newly reaches its bottom.
internal suspend fun loadMoreOnReachedBottom(
    reachedBottom: State<Boolean>,
    callback: HomeScreenCallback,
) {
    // Deduplicating before filtering means staying at the bottom triggers once; leaving and
    // returning triggers again. Suspends until cancelled.
    FilteredFlow(
        snapshotFlow { reachedBottom.value }
            .distinctUntilChanged()
    )
        .collect(LoadMoreCollector(callback))
}
