// Stand-in for the Mapbox Maps SDK v11 snapshotter (native renderer, not served here): with no renderer there is no
// image, so a snapshot ends, on the main thread, with no bitmap and an error message; callers then keep their
// placeholder.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

class MapSnapshotOptions private constructor(val size: Size?, val pixelRatio: Float) {
    class Builder {
        private var size: Size? = null
        private var pixelRatio = 1f

        fun size(size: Size) = apply { this.size = size }
        fun pixelRatio(pixelRatio: Float) = apply { this.pixelRatio = pixelRatio }
        fun build() = MapSnapshotOptions(size, pixelRatio)
    }
}

/** Draws over a finished snapshot; there never is one here. */
fun interface SnapshotOverlayCallback {
    fun onSnapshotOverlay(overlay: Any)
}

fun interface SnapshotResultCallback {
    fun onSnapshotResult(bitmap: Bitmap?, errorMessage: String?)
}

class Snapshotter(context: Context, options: MapSnapshotOptions) {
    private val main = Handler(Looper.getMainLooper())
    private var destroyed = false

    fun setStyleUri(styleUri: String) {}

    fun setCamera(cameraOptions: CameraOptions) {}

    fun start(callback: SnapshotResultCallback) = start(null, callback)

    fun start(overlayCallback: SnapshotOverlayCallback?, resultCallback: SnapshotResultCallback) {
        main.post { if (!destroyed) resultCallback.onSnapshotResult(null, "Map rendering is not available here") }
    }

    fun destroy() {
        destroyed = true
    }
}
