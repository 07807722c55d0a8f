package tj.somon.somontj

import android.content.pm.PackageManager
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * What Android does when it starts the app's process and Robolectric leaves out: Android creates every content
 * provider of the manifest (Compose resources' context provider, Firebase's and AndroidX Startup's initialisers);
 * Robolectric creates one only when its authority is first asked for.
 */
object ProcessStart {
    fun startProviders() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
        providers.orEmpty().forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    }
}

/**
 * A new process holds no WorkManager. Robolectric starts each test's application in the same JVM, where WorkManager's
 * instance, kept in statics, would still be an earlier test's, running work with that application's database and
 * workers. Robolectric calls this before it creates each test's application (named, beside [DeviceNetwork], in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
 */
class FreshWorkManager : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
}

/**
 * A new process has scheduled nothing on Compose's main-thread dispatcher. Its instance, kept in statics, outlives a
 * test in this JVM: a dispatch that an earlier test's background work (a late server reply) posts after that test's
 * end is dropped with the main looper's queue, and its flags stay set, so the dispatcher would never post again and
 * no screen of the next test would recompose. Robolectric calls this before it creates each test's application.
 */
class FreshComposeDispatcher : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (main.isInitialized()) com.aldenex.compose.ScreenDriver.releaseComposeDispatcher()
    }
}
