/*
 * Keeps one composable lambda in a singleton field, so every access returns the same instance that
 * draws VinScreen.
 */
package tj.somon.somontj

import androidx.compose.runtime.Composable
import tj.somon.somontj.presentation.vin.EditVinState

object ComposableSingletonsVinScreenKt {

    // Renders [VinScreen] with a default state and no-op callbacks.
    @JvmField
    val lambda196482245: @Composable () -> Unit = @Composable {
        // UiState() is built anew on each composition and no callback feeds anything back, so the
        // screen stays in its default state.
        VinScreen(
            state = EditVinState.UiState(),
            onBack = {},
            onPhotoPickFromLibrary = {},
            onPhotoTakeWithCamera = {},
            onPhotoCaptured = { _, _ -> },
            onPhotoRemove = {},
            onClearError = {},
            onPhotoDragMoved = { _, _ -> },
            onOpenOcrSettings = {},
        )
    }
}
