/*
 * Adapts a span function that takes (scope, index, item) into the (scope, index) form a lazy grid
 * asks for, filling in the item from items.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** span callback for itemsIndexed(). */
private class ItemsIndexedSpanFunction(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
        span(scope, index, items[index])
}
