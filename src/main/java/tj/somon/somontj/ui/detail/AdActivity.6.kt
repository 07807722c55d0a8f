package tj.somon.somontj.ui.detail

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel
import tj.somon.somontj.ui.listing.SocialProofImpressionTracker
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class AdActivity :
    BaseAppActivity(),
    AuthorActions,
    CarCheckActions,
    DocsVerifyListener {

    // Injected authorViewModel Factory.
    @Inject
    lateinit var authorFactory: AuthorViewModel.Factory

    // Injected featureToggleProvider.
    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    // Injected advertDetailsLauncher.
    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    /**
     * Lazy, so the toggle is read on first access, after Hilt has injected featureToggleProvider,
     * and is then cached for this activity.
     */
    val socialProofInTest: Boolean by lazy {
        featureToggleProvider.isExperimentEnabled(FeatureToggle.BrimeLio.SocialProofBadges)
    }

    val socialProofTracker: SocialProofImpressionTracker by lazy {
        // Unlike socialProofInTest, this callback asks the provider again on every call instead of
        // reusing the cached value.
        SocialProofImpressionTracker(eventTracker) { sellerId ->
            featureToggleProvider.isExperimentEnabled(FeatureToggle.BrimeLio.SocialProofBadges)
        }
    }

    val viewModel: AdsViewModel by viewModels { provideViewModelFactory() }
    val carCheckViewModel: CarCheckViewModel by viewModels { provideViewModelFactory() }
    /**
     * Built through authorFactory with the application, not the shared factory the other view
     * models use.
     */
    val authorViewModel: AuthorViewModel by viewModels { authorViewModelFactory() }
    val translateViewModel: TranslateViewModel by viewModels { provideViewModelFactory() }

    private var adItem: AdItem? = null
    private var mAdId = 0

    // Long-click on the ad copies it to the clipboard.
    private fun onAdLongClick(view: View): Boolean {
        copyToClipBoard()
        // Returning true consumes the long click, so no other handler runs for it.
        return true
    }

    private fun authorViewModelFactory() = ViewModelFactory { createAuthorViewModel() }

    private fun createAuthorViewModel(): AuthorViewModel = authorFactory.create(application)

    private fun provideViewModelFactory(): ViewModelProvider.Factory = factory.get()

    private fun onChatLauncherResult(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            // The chat starts inside the load callback, so it runs only after the ad has been
            // fetched again.
            loadPersonalAd(commonRepository.getAdvertRx(mAdId)) { startChatAfterLogin() }
        }
    }

    private fun onCvLauncherResult(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            loadPersonalAd(commonRepository.getAdvertRx(mAdId)) {
                // The category falls back to 0 when adItem is still null.
                startActivity(SendCVActivity.getStartIntent(this, mAdId, MetaData(adItem?.category ?: 0)))
            }
        }
    }

    /**
     * Reloads only when the launched screen reports RESULT_OK.
     */
    private fun onRefreshResultIfOk(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            loadPersonalAd(commonRepository.getAdvertRx(mAdId))
        }
    }

    /**
     * Reloads whatever the result code, even when the launched screen was cancelled.
     */
    private fun onRefreshResult(result: ActivityResult) {
        loadPersonalAd(commonRepository.getAdvertRx(mAdId))
    }

    companion object
}
