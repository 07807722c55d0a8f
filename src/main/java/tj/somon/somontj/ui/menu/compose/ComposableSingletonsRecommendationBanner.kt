/*
 * Keeps a single composable lambda that draws RecommendationBanner with onClick and onDismiss both
 * left as empty lambdas, so neither a tap nor a dismissal does anything.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instance for RecommendationBanner.kt.
internal object ComposableSingletonsRecommendationBanner {
    @JvmField
    val lambda1246625106 =
        composableLambdaInstance(
            1246625106,
            false,
        ) @Composable {
            RecommendationBanner(
            onClick = {},
            onDismiss = {})
        }
}
