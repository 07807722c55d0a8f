/*
 * Supplies the seller card module with an intent for advert details and the user's sign-in state.
 * Both answers come from injected app services.
 */
package tj.somon.somontj.di.module

import android.content.Context
import android.content.Intent
import com.syverix.seller.card.internal.presentation.SellerCardNavigator
import javax.inject.Inject
import tj.somon.somontj.model.system.PrefManager

class SellerCardNavigatorImpl @Inject constructor(
    private val prefManager: PrefManager,
    private val advertDetailsLauncher: AdvertDetailsLauncher
) : SellerCardNavigator {

    override fun createAdvertDetailIntent(context: Context, advertId: Int): Intent =
        advertDetailsLauncher.advertDetailIntent(context, advertId)

    /**
     * This reads the preference flag on every call, so the result follows sign-in changes without
     * caching.
     */
    override fun isUserAuthorized(): Boolean = prefManager.isSingIn
}
