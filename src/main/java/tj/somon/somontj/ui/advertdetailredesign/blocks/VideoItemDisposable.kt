/*
 * Releases the item's ExoPlayer when its Compose disposable effect is disposed; a null player is
 * skipped.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class VideoItemDisposable(private val exoPlayer: ExoPlayer?) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer?.release()
    }
}
