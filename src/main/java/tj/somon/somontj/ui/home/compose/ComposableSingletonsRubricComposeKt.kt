package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * The position goes to clipShape, so the placeholder's clip can differ from one index to the next.
 */
@Suppress("FunctionName")
internal object `ComposableSingletonsRubricComposeKt` {
    // Loading placeholder for the rubric at the given position
    @JvmField
    val `lambda$-828347667`: @Composable (Int) -> Unit = {
        RubricItemLoading(
            modifier = Modifier.clip(clipShape(it)),
        )
    }
}
