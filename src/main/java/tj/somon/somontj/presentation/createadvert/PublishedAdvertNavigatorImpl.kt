/*
 * After an advert is published, opens the paid publish screen or the personal advert screen,
 * chosen by AppSettings.isPaidServiceEnabled. It then reports RESULT_OK to the caller and closes
 * the current activity.
 */
package tj.somon.somontj.presentation.createadvert

import android.app.Activity
import android.content.Intent
import com.syverix.postad.contract.PublishedAdvertNavigator
import javax.inject.Inject
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.utils.AppSettings

class PublishedAdvertNavigatorImpl
@Inject constructor() : PublishedAdvertNavigator {

    override fun navigateToPublished(activity: Activity, advertId: Int) {
        if (AppSettings.isPaidServiceEnabled) {
            activity.startActivity(PublishAdvertActivity.createIntent(activity, advertId, PublishScreenOpenSource.CREATE_NEW_AD))
        } else {
            activity.startActivity(PersonalAdvertActivity.getStartIntent(activity, advertId))
        }

        // The result is set before finish so that the launching screen receives RESULT_OK along
        // with an empty Intent.
        activity.setResult(Activity.RESULT_OK, Intent())
        // Skips finish when the activity is already finishing.
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
