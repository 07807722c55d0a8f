package tj.somon.somontj

import backend.BackendServer
import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.PostHogOnFeatureFlags
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The feature flags that PostHog's service hands this user. The app sets no PostHog up, so unset every flag answers its
 * default: here PostHog is set up against the backend stand-in, and a flag goes into the stand-in's store.
 */
object FeatureFlags {
    private var host: String? = null

    /** Gives [key] the variant name or true/false [value] (null takes it away) and waits until PostHog has loaded it. */
    fun set(key: String, value: Any?) {
        val store = BackendServer.store
        synchronized(store) { if (value == null) store.services.featureFlags.remove(key) else store.services.featureFlags[key] = value }
        if (host != BackendServer.address) {
            if (host != null) PostHog.close()
            PostHog.setup(PostHogConfig(apiKey = "test", host = BackendServer.address).apply { remoteConfig = false })
            host = BackendServer.address
        }
        val loaded = CountDownLatch(1)
        PostHog.reloadFeatureFlags(object : PostHogOnFeatureFlags {
            override fun loaded() = loaded.countDown()
        })
        check(loaded.await(30, TimeUnit.SECONDS)) { "PostHog loaded no feature flags" }
    }
}
