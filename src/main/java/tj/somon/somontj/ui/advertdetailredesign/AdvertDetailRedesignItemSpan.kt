/*
 * Turns a span function that takes an index and an item into a plain function of grid scope and
 * index by looking the item up in the shared list, so an out-of-range index throws.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

class AdvertDetailRedesignItemSpan(
    private val span: LazyGridItemSpanScope.(Int, AdvertDetailViewTypeItem) -> GridItemSpan,
    private val items: List<AdvertDetailViewTypeItem>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, index, items[index])

}
