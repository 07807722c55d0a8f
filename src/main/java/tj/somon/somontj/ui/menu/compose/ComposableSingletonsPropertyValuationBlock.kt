/*
 * Holds one reusable composable lambda that draws PropertyValuationRow with an onClick that does
 * nothing, so taps have no effect.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instance for PropertyValuationBlock.kt.
internal object ComposableSingletonsPropertyValuationBlock {
    @JvmField
    val lambda_1004190945 =
        composableLambdaInstance(
            -1004190945,
            false,
        ) @Composable {
            PropertyValuationRow(onClick = {})
        }
}
