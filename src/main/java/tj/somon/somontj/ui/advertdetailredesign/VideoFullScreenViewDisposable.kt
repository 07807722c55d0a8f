/*
 * Releases the held ExoPlayer when the owning Compose disposable effect is disposed; a null player
 * is skipped.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class VideoFullScreenViewDisposable(private val exoPlayer: ExoPlayer?) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer?.release()
    }
}
