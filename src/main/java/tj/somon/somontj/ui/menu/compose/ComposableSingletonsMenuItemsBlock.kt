/*
 * Keeps a single composable lambda that renders MenuItemsBlock with every MenuItem entry in
 * declaration order and a click handler that ignores taps.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.menu.MenuItem

// Shared composable lambda instance for MenuItemsBlock.kt.
internal object ComposableSingletonsMenuItemsBlock {
    @JvmField
    val lambda1252196672 =
        composableLambdaInstance(
            1252196672,
            false,
        ) @Composable {
            MenuItemsBlock(onItemClick = {}, items = MenuItem.entries.toList())
        }
}
