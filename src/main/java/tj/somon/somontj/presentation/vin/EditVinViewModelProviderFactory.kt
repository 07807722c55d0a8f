/*
 * Builds EditVinViewModel by passing the ad id from the activity's launch intent to the activity's
 * injected factory.
 */
package tj.somon.somontj.presentation.vin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EditVinViewModelProviderFactory(
    private val activity: EditAdVinActivity,
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(aClass: Class<VM>): VM {
        // This is -1 when the extra is absent.
        val adId = activity.intent.getIntExtra(
            /* name = */ "com.syverix.bazaraki.EXTRA_AD_ITEM_ID",
            /* defaultValue = */ -1
        )

        @Suppress("UNCHECKED_CAST")
        return activity.factory.create(adId) as VM
    }
}
