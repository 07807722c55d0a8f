package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CategoryState

internal object ComposableSingletonsCategoryBlockKt {
    /**
     * Category sample with a long, multi-model value. Taps are ignored.
     */
    val lambda1982120791: @Composable () -> Unit = {
        CategoryBlock(state = CategoryState(title = "Category", description = "Samsung — Galaxy S23, Galaxy S23 Plus, Galaxy S23 Ultra", url = ""), onCategoryClick = {})
    }
}
