/*
 * Hosts the redesigned advert detail screen in a single fragment and passes the launch extras
 * through to it. createIntent writes those extras, and onCreate reads them. onCreate adds the
 * fragment only on first creation and installs a back handler. That handler pops fragments first.
 * With no fragments left, it returns to AppActivity when the screen was opened from a push or
 * deeplink, and otherwise falls back to default back handling.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import tj.somon.somontj.AppActivity

@AndroidEntryPoint
class AdvertDetailRedesignActivity : Hilt_AdvertDetailRedesignActivity() {
    /**
     * Read once on first access and false when the extra is absent.
     */
    private val fromPushOrDeeplink by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_FROM_PUSH_OR_DEEPLINK, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advert_detail_redesign)

        // Missing extras fall back to -1 for the id and false for each flag.
        val advertId = intent.getIntExtra(EXTRA_ADVERT_ID, -1)
        val isPreview = intent.getBooleanExtra(EXTRA_IS_PREVIEW, false)
        val openReviews = intent.getBooleanExtra(EXTRA_OPEN_REVIEWS, false)
        val fromGalleryCard = intent.getBooleanExtra(EXTRA_FROM_GALLERY_CARD, false)
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, AdvertDetailRedesignFragment.newInstance(advertId, isPreview, openReviews, fromGalleryCard))
                .commit()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    if (fromPushOrDeeplink) {
                        // CLEAR_TOP with SINGLE_TOP brings an existing AppActivity forward and
                        // removes the activities above it instead of stacking a new copy, so back
                        // leads into the app rather than out of it.
                        startActivity(AppActivity.startIntent(this@AdvertDetailRedesignActivity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION))
                        finish()
                    } else {
                        // Disabling this callback before re-dispatching lets the next handler or
                        // the activity's default finish run, instead of re-entering this method
                        // endlessly.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        })
    }

    companion object {
        const val EXTRA_ADVERT_ID = "extra_advert_id"
        const val EXTRA_IS_PREVIEW = "isPreview"
        private const val EXTRA_FROM_PUSH_OR_DEEPLINK = "from_push_or_deeplink"
        const val EXTRA_OPEN_REVIEWS = "extra_open_reviews"
        const val EXTRA_FROM_GALLERY_CARD = "extra_from_gallery_card"

        fun createIntent(
            context: Context,
            advertId: Int,
            fromPushOrDeeplink: Boolean,
            openReviews: Boolean = false,
            fromGalleryCard: Boolean = false,
        ): Intent {
            return Intent(context, tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity::class.java).apply {
                putExtra(EXTRA_ADVERT_ID, advertId)
                putExtra(EXTRA_FROM_PUSH_OR_DEEPLINK, fromPushOrDeeplink)
                putExtra(EXTRA_OPEN_REVIEWS, openReviews)
                putExtra(EXTRA_FROM_GALLERY_CARD, fromGalleryCard)
            }
        }
    }
}
