package tj.somon.somontj.model

import android.content.Context
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.utils.AppSettings

/**
 * The signed-in state of the app.
 */
object AppState {

    /** Signs the user out: the stored login (token included) and the cached profile are dropped. */
    @JvmStatic
    @JvmOverloads
    fun logout(context: Context? = null) {
        AppSettings.clearLoginPreferences()
        ProfileCache.getInstance().setProfile(null)
    }
}
