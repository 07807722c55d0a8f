package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * Pauses the player while the screen is stopped (the app went to the background) and plays it
 * again on return when shouldPlay still holds.
 */
@Composable
fun pauseOnAppBackground(player: ExoPlayer?, shouldPlay: () -> Boolean) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentShouldPlay by rememberUpdatedState(shouldPlay)
    DisposableEffect(lifecycleOwner, player) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> player?.pause()
                Lifecycle.Event.ON_START -> if (currentShouldPlay()) player?.play()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
