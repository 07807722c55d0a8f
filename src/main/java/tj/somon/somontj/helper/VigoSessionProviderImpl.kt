package tj.somon.somontj.helper

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

import com.syverix.bazaraki.R
import com.syverix.core.network.providers.VigoSessionProvider

import tj.somon.somontj.BuildConfig
import tj.somon.somontj.extension.isMainProcess
import tj.somon.somontj.extension.md5

import vigo.sdk.VigoBootstrapBuilder
import vigo.sdk.VigoSession

object VigoSessionProviderImpl : VigoSessionProvider {

    @SuppressLint("HardwareIds")
    fun initVigo(context: Context) {
        // A session is created only when the build enables Vigo and only in the main process.
        // Otherwise session stays null.
        if (BuildConfig.USE_VIGO && context.isMainProcess()) {
            val svcid = context.getString(R.string.svcid)
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // ANDROID_ID is passed as its md5 hash, or as null when the id is missing.
            session =
                VigoBootstrapBuilder.getInstance(context, androidId?.md5())
                    .withApiSvcid(svcid)
                    .withStars()
                    .withDebug()
                    .getApiSession(svcid)
        }
    }

    /**
     * Null before initVigo runs or when Vigo is disabled.
     */
    override var session: VigoSession? = null
        private set
}
