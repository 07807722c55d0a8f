package tj.somon.somontj

import android.content.Context
import android.content.res.Configuration
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration as WorkConfiguration
import com.cloudinary.android.MediaManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.syverix.core.network.providers.ServerTimeProvider
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import tj.somon.somontj.di.AppComponentHolder
import tj.somon.somontj.helper.VigoSessionProviderImpl
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.system.PrefManager
import vigo.sdk.VigoSession

@HiltAndroidApp
class Application : Hilt_Application(), WorkConfiguration.Provider {

    @Inject
    lateinit var yandexAdQueue: YandexAdQueue

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * The legacy Dagger graph, built on first use for the screens that still inject through it.
     */
    val componentHolder: AppComponentHolder by lazy { AppComponentHolder(this) }

    /**
     * Null before Vigo is set up or when the build disables it.
     */
    val session: VigoSession?
        get() = VigoSessionProviderImpl.session

    /**
     * Workers are built by the Hilt worker factory, so WorkManager must be started on demand with
     * this configuration rather than by its own initializer.
     */
    override val workManagerConfiguration: WorkConfiguration
        get() = WorkConfiguration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(setupLanguage(base))
    }

    override fun onCreate() {
        // Set before injection, so singletons built during it can already reach the application.
        instance = this
        // Firebase's init provider runs before onCreate on a device; where providers don't run, the app starts it.
        com.google.firebase.FirebaseApp.initializeApp(this)
        super.onCreate()
        // AnalyticsUtils and YandexAnalytics report through AppMetrica, which must be activated first.
        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_api_key)).build())
        // The pictures (Fresco's drawee views) and the post and edit screens' videos (Cloudinary's MediaManager).
        Fresco.initialize(this)
        // MediaManager starts once a process and refuses a second start.
        if (runCatching { MediaManager.get() }.isFailure) {
            MediaManager.init(this, mapOf("cloud_name" to getString(R.string.cloudinary_cloud_name)))
        }
        VigoSessionProviderImpl.initVigo(this)
    }

    /**
     * Applies the saved language to the application's own resources after the user changes it.
     */
    fun changeLang() {
        val locale = savedLocale(this) ?: return
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Reads strings for views that are built outside the Hilt graph. An id that resolves to no
     * string gives null.
     */
    fun interface StringProvider {
        fun getString(id: Int): String?
    }

    companion object {

        @JvmStatic
        lateinit var instance: Application
            private set

        /**
         * New for every process start. Fragments store it with their state to tell a restore after
         * process death from one within the same process.
         */
        @JvmStatic
        val appCode: String = UUID.randomUUID().toString()

        /**
         * Kept for the process only: a survey or feedback prompt skipped once stays hidden until
         * the next start.
         */
        @JvmStatic
        var isSurveyAlreadySkipped: Boolean = false

        @JvmStatic
        var isFeedbackAlreadySkipped: Boolean = false

        @JvmStatic
        fun getStringProvider(): StringProvider =
            StringProvider { id -> runCatching { instance.getString(id) }.getOrNull() }

        /**
         * Wraps [base] in the language the user picked, so resources load in it from the start.
         * With no saved language [base] is returned as it is.
         */
        @JvmStatic
        fun setupLanguage(base: Context): Context {
            val locale = savedLocale(base) ?: return base
            Locale.setDefault(locale)
            val configuration = Configuration(base.resources.configuration).apply { setLocale(locale) }
            return base.createConfigurationContext(configuration)
        }

        /**
         * The same preference PrefManager.saveLanguage writes; read directly because this runs
         * before the graph exists.
         */
        private fun savedLocale(context: Context): Locale? =
            context.getSharedPreferences("common", Context.MODE_PRIVATE)
                .getString("pref_selected_language", "")
                ?.takeIf { it.isNotEmpty() }
                ?.let { Locale(it) }
    }
}
