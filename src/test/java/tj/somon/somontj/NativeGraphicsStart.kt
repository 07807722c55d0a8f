package tj.somon.somontj

import android.graphics.Bitmap
import java.nio.ByteBuffer
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Under the native graphics (`@GraphicsMode(NATIVE)`), loads Robolectric's native runtime and has it look up its NIO
 * buffer classes on the main thread at the process start, as a device's app process has them from its start. The runtime
 * looks them up on first use, on the thread that first hands it a buffer; when that was the image loader's decoding
 * thread (Coil decodes a picture from a ByteBuffer), the lookup failed there ("Class not found: java/nio/ShortBuffer")
 * and the process aborted.
 * Robolectric calls this at every process start (META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
 */
class NativeGraphicsStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        DefaultNativeRuntimeLoader.injectAndLoad()
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }
}
