/*
 * Shows the ListItemScreen composable as the content of a BaseDSChildFragment page titled "List
 * Item".
 */
package tj.somon.somontj.ui.ds

import androidx.compose.runtime.Composable
import com.syverix.storybook.screens.ListItemScreen

class ListItemFragment : BaseDSChildFragment() {

    override val toolbarTitle = "List Item"

    @Composable
    override fun ScreenContent() {
        ListItemScreen()
    }
}
