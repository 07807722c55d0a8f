/*
 * Reports from Firebase Remote Config whether the new-year theme is switched on.
 */
package tj.somon.somontj.ui.home.compose.newyear

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.aldenex.core.extensions.orDefault

object NewYearHelper {

    fun isNewYearPeriod(): Boolean {
         return FirebaseRemoteConfig.getInstance()
             .getBoolean("new_year_theme_enable")
             .orDefault(false)
    }

}
