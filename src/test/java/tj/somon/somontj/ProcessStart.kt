package tj.somon.somontj

import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider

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
