/*
 * Holds one reusable composable lambda that shows two menu rows, MY_PROFILE and LOG_OUT, stacked
 * in a column on the primary background colour with click handlers that do nothing.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundPrimary
import tj.somon.somontj.ui.menu.MenuItem

// Shared composable lambda instance for MenuItemRow.kt.
internal object ComposableSingletonsMenuItemRow {
    @JvmField
    val lambda2009625530 =
        composableLambdaInstance(
            2009625530,
            false,
        ) @Composable {
            Column(
                Modifier.background(MaterialTheme.colorScheme.backgroundPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MenuItemRow(onItemClick = {}, item = MenuItem.MY_PROFILE)
                MenuItemRow(onItemClick = {}, item = MenuItem.LOG_OUT)
            }
        }
}
