package tj.somon.somontj.ui.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import com.syverix.bazaraki.R
import com.syverix.models.domain.PermissionType
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import com.syverix.presentation.statistic.RealEstateStatisticFragment
import com.xwray.groupie.OnItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.databinding.LayoutAdButtonsBinding
import tj.somon.somontj.databinding.LayoutAdButtonsFloatBinding
import tj.somon.somontj.domain.toNewCoordinatesModel
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.listing.adapter.ImageAdvertDetailItem
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment

@AndroidEntryPoint
class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    lateinit var binding: ActivityAdBinding

    /**
     * Stays 0 until an ad id is assigned. Favorites and reports use this value directly.
     */
    var mAdId: Int = 0

    var adItem: AdItem? = null

    var lastTimeClicked: Long = 0

    private val navigationClickListener = View.OnClickListener {
        openMainScreen()
    }

    private fun onToolbarMenuItemClick(item: MenuItem, toolbar: MaterialToolbar): Boolean {

        when (item.itemId) {
            R.id.favorite -> {
                val single = liteAdInteractor.isAdInFavorites(mAdId)
                    .flatMapCompletable {
                        if (!it) {
                            // The event matches the state being entered: not yet a favorite means
                            // an add is logged.
                            eventTracker.logEvent(
                                Event.AddFavoriteAdvert(
                                    Analytics.Page.ADVERT,
                                    adItem?.id ?: 0,
                                    adItem?.category ?: 0
                                ),
                                AnalyticsType.ANALYTICS2
                            )
                        } else {
                            eventTracker.logEvent(
                                Event.DeleteFavoriteAdvert(
                                    Analytics.Page.ADVERT,
                                    adItem?.id ?: 0,
                                    adItem?.category ?: 0
                                ),
                                AnalyticsType.ANALYTICS2
                            )
                        }
                        // Writes the flipped state, so a tap on a favorite removes it. adItem!!
                        // throws if the ad has not loaded yet, and that error reaches onError
                        // below.
                        liteAdInteractor.updateFavoriteState(!it, adItem!!)
                    }
                    .andThen(liteAdInteractor.isAdInFavorites(mAdId))

                disposeOnDestroy(
                    single.subscribeBy(
                        onError = { error ->
                            if (error is IllegalAccessException) {
                                // IllegalAccessException is taken as "not signed in" and starts
                                // login with request code 123. Every other error is dropped and
                                // the icon stays as it was.
                                shouldLoginWithFavorite(
                                    requestCode = 123,
                                    adId = mAdId
                                )
                            }
                        },
                        onSuccess = { isFavorite ->
                            toolbar.menu.findItem(R.id.favorite).setIcon(
                                if (isFavorite) R.drawable.ic_favorite_active
                                else R.drawable.ic_favorite
                            )
                            setFavoriteChangedResult(mAdId, isFavorite)
                        }
                    )
                )
            }
            R.id.share -> {
                // Ignores repeated share taps within two seconds
                if (SystemClock.elapsedRealtime() - lastTimeClicked <= 2000) return false
                // The timestamp is only updated when a share goes ahead, so the two-second window
                // counts from the last accepted tap. elapsedRealtime is monotonic, so changing the
                // wall clock does not affect the window.
                lastTimeClicked = SystemClock.elapsedRealtime()
                shareAd()
            }
        }

        // Every other menu item, including unknown ids, is reported as handled.
        return true
    }

    private fun onActionSetReset(isReset: Boolean) {
        if (isReset) {
            // Only a reset clears the action set. A false value leaves it unchanged.
            authorViewModel.actionSet.value = emptySet()
        }
    }

    private fun onActionSetResetError(error: Throwable) {
        ErrorHandling.handleWarningException(error)
    }

    private val reportClickListener: (View) -> Unit = {
        showReportsBottomSheetFragment()
    }

    private val carCheckInfoClickListener: (View) -> Unit = {
        CarCheckSheetFragment().show(supportFragmentManager, "car_check_sheet")
    }

    private val authorClickListener: (View) -> Unit = {
        when (PermissionType.findType(adItem?.permissions?.phone)) {
            PermissionType.SHOW_AUTH_DIALOGUE -> openAuthScreen()
            PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
            else -> AuthorSheetFragment().show(supportFragmentManager, "author_sheet")
        }
    }

    private fun onFloatCreditButtonClick(buttons: LayoutAdButtonsFloatBinding): (View) -> Unit = {
        onCreditClick(buttons.btnCredit)
    }

    private val floatWhatsappClickListener: (View) -> Unit = { onWhatsappClick() }

    private val floatMessageClickListener: (View) -> Unit = { onMessageClick() }

    private val floatCallClickListener: (View) -> Unit = { onCallClick() }

    private val floatSendCvClickListener: (View) -> Unit = { onSendCV() }

    private val floatBuyNowClickListener: (View) -> Unit = { onBuyNowClick() }

    private fun onCreditButtonClick(buttons: LayoutAdButtonsBinding): (View) -> Unit = {
        onCreditClick(buttons.btnCredit)
    }

    private val whatsappClickListener: (View) -> Unit = { onWhatsappClick() }

    private val messageClickListener: (View) -> Unit = { onMessageClick() }

    private val callClickListener: (View) -> Unit = { onCallClick() }

    private val sendCvClickListener: (View) -> Unit = { onSendCV() }

    private val buyNowClickListener: (View) -> Unit = { onBuyNowClick() }

    private fun setCreditButtonBackground(res: Int) {
        // The inline and floating button rows both have a credit button, so both are updated to
        // keep them matching.
        binding.contentAdLayout.layoutAdButtons.btnCredit.setButtonBackground(res)
        binding.layoutAdButtons.btnCredit.setButtonBackground(res)
    }

    private val carCheckReportClickListener: (View) -> Unit = {
        openBrowser(adItem?.carCheckReport?.url)
    }

    private val carCheckBuyClickListener: (View) -> Unit = {
        carCheckViewModel.carCheckPrice.value = adItem?.carCheckReport?.price ?: ""
        CarCheckBuySheetFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("reportId", adItem?.carCheckReport?.reportId)
                    putBoolean("isSignIn", prefManager.isSingIn)
                }
            }
            .show(supportFragmentManager, "car_check_buy")
    }

    private val postAdClickListener = View.OnClickListener {
        onPostAdClick()
    }

    private val backClickListener = View.OnClickListener {
        onBackPressed()
    }

    private val imageClickListener = OnItemClickListener { item, _ ->
        eventTracker.logEvent(
            Event.PhotoClick(
                Analytics.Page.ADVERT,
                adItem?.id ?: 0,
                adItem?.category ?: 0
            ),
            AnalyticsType.ANALYTICS3
        )
        // Assumes every item in this adapter is an ImageAdvertDetailItem. If no URLs have loaded
        // yet, an empty list is passed.
        handleImageClick(
            (item as ImageAdvertDetailItem).index,
            viewModel.imagesUrls.value ?: emptyList()
        )
    }

    private val marketAnalysisClickListener: (View) -> Unit = {
        adItem?.let { ad ->
            eventTracker.logEvent(
                Event.AdMarketAnalysisClick(
                    ad.id,
                    ad.price?.toPlainString() ?: "",
                    ad.currencyId.toString(),
                    ad.category,
                    prefManager.profileId
                )
            )
        }
        val fragment = RealEstateStatisticFragment.newInstance(mAdId)
        fragment.setOnDismissActionLister { handleAskWireSurveyShowingIfNeed() }
        fragment.show(supportFragmentManager)
    }

    private val topDealsClickListener: (View) -> Unit = {
        adItem?.let { ad ->
            eventTracker.logEvent(
                Event.AdTopDealsClick(
                    ad.id,
                    ad.price?.toPlainString() ?: "",
                    ad.currencyId.toString(),
                    ad.category,
                    prefManager.profileId
                )
            )
        }
        val fragment = SimilarDealsFragment.newInstance(
            mAdId,
            adItem?.coordinates?.toNewCoordinatesModel()
        )
        fragment.setOnDismissActionLister { handleAskWireSurveyShowingIfNeed() }
        fragment.show(supportFragmentManager)
    }

    private val emongoliaInfoClickListener = View.OnClickListener {
        authorViewModel.emongoliaInfo.value?.let { info ->
            EmongoliaInfoSheetFragment.getInstance(info)
                .show(supportFragmentManager, "emongoliaInfo")
        }
    }

    fun setFavoriteChangedResult(adId: Int, isFavorite: Boolean) {
        val result = Intent().putExtra(
            "extra_ad_changes",
            AdChanges(adId, isFavorite).toBundle()
        )
        // Each toggle replaces the previous result, so the caller only sees the last favorite
        // state under "extra_ad_changes".
        setResult(Activity.RESULT_OK, result)
    }

    fun handleAskWireSurveyShowingIfNeed() {
        adItem?.let { ad ->
            eventTracker.logEvent(
                Event.AskWire(ad.id.toString(), ad.authorId.toString()),
                AnalyticsType.MINDBOX
            )
        }
        // Tied to onStop, so the survey is skipped if the activity stops before settings arrive.
        // Settings errors are ignored and nothing is shown.
        disposeOnStop(
            settingsInteractor.apiSettings(false).subscribeBy(
                onError = { },
                onSuccess = { setting ->
                    ListingSurveySheetFragment.tryToShow(
                        supportFragmentManager,
                        convertSurveySlugToPath(setting.askWireSurveySlug),
                        !prefManager.isAskWireSurveyComplete,
                        { prefManager.saveAskWireSurveyComplete() },
                        0L
                    )
                }
            )
        )
    }

    /**
     * A null or empty slug gives "". For example, language "ru" and slug "abc" give
     * "/ru/api/surveys/abc/", and an empty language gives "/api/surveys/abc/".
     */
    fun convertSurveySlugToPath(slug: String?): String {
        if (slug.isNullOrEmpty()) return ""
        val language = AppCustomization.getLanguage(prefManager)
        return (if (language.isNotEmpty()) "/$language" else "") + "/api/surveys/$slug/"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from other screens, not just on the first
        // start.
        updateRecommendation()
    }

    @SuppressLint("LogNotTimber") fun showReportsBottomSheetFragment() {
        val disposable = claimRepository.getClaimsRx()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { d ->
                loadingDialogProvider.showForPosting(supportFragmentManager)
                // Registered for onDestroy as soon as it subscribes, and also disposed in onStop
                // below. Whichever comes first cancels the claims request.
                disposeOnDestroy(d)
            }
            .subscribeBy(
                onError = { error ->
                    loadingDialogProvider.hide(supportFragmentManager)
                    Log.i("RX-ERROR", error.toString())
                },
                onSuccess = { claims ->
                    loadingDialogProvider.hide(supportFragmentManager)

                    adItem?.eventReportButtonClicked()
                    if (claims.isNotEmpty()) {
                        // Non-empty claims open the picker, with the claims copied into an
                        // ArrayList.
                        ActiveAdReportsBottomSheetFragment.getInstance(ArrayList(claims), mAdId)
                            .show(supportFragmentManager, TAG_DIALOG_SELECT_REPORTS)
                    } else {
                        // With no claims there is nothing to choose, so the report screen opens
                        // directly.
                        startActivitySafe(AdReportActivity.newIntent(this, mAdId))
                    }
                }
            )

        disposeOnStop(disposable)
    }
}
