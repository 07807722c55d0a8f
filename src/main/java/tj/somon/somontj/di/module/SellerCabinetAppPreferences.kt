/*
 * Stores whether the seller cabinet info banner was dismissed, as one boolean in private
 * SharedPreferences. The value reads false until it is set. Writes use apply(), so reads see the
 * new value at once while saving to disk happens in the background.
 */
package tj.somon.somontj.di.module

import android.content.Context
import com.syverix.sellercabinet.domain.repository.AppPreferences
import javax.inject.Inject

private const val PREFS_NAME = "seller_cabinet_prefs"
private const val KEY_INFO_BANNER_DISMISSED = "info_banner_dismissed"

class SellerCabinetAppPreferences @Inject constructor(
    context: Context
) : AppPreferences {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun isInfoBannerDismissed(): Boolean =
        prefs.getBoolean(KEY_INFO_BANNER_DISMISSED, false)

    override fun setInfoBannerDismissed(dismissed: Boolean) {
        prefs.edit().putBoolean(KEY_INFO_BANNER_DISMISSED, dismissed).apply()
    }
}
