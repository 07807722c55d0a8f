package tj.somon.somontj.ui.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.syverix.domain.ad.toVacancyItem
import com.syverix.domain.ad.toWidgetNewProjectItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.ResponseBody
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.favorite.Favorites
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.push.PushTargetTypes
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.PromotionType
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.ui.listing.adapter.GridVacancyAdvertItem
import tj.somon.somontj.ui.listing.adapter.ItemConfig
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyItem
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluationModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProject
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProjectModel
import tj.somon.somontj.utils.AppSettings

class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions,
    DocsVerifyListener {

    lateinit var binding: ActivityAdBinding
    @Inject
    lateinit var eventTracker: EventTracker
    var adItem: AdItem? = null
    var mAdId = 0
    lateinit var recommendationAdvertsAdapter: GroupieAdapter

    lateinit var listingCallback: ListingUICallback

    fun loadWhatsAppPhone(advertId: Int) {
        // Disposed on destroy, not on stop like the other requests here. The retry in the error
        // handler re-issues the same request.
        disposeOnDestroy(
            mAdvertInteractor.getWhatsAppPhone(advertId).subscribeBy(
                onError = {
                    showPhoneError(it) {
                        loadWhatsAppPhone(advertId)
                    }
                },
                onSuccess = { systemProvider.handleWhatsappClick(it.phone) }
            )
        )
    }

    fun sendWhatsappClickEvent() {
        // Nothing is logged while adItem is null. Four events go out, to Mindbox, analytics3,
        // inner and the default tracker.
        adItem?.apply {
            eventTracker.logEvent(
                Event.Wapp(
                    price = price?.toPlainString().orEmpty(),
                    advertId = id.toString(),
                    transactionId = id.toString(),
                    userId = authorId.toString()
                ),
                AnalyticsType.MINDBOX
            )
            eventTracker.logEvent(
                Event.WhatsappButtonClick(
                    screenName = Analytics.Page.ADVERT,
                    advertId = id,
                    categoryName = category,
                    promotion = PromotionType.of(isTop, isPremium)
                ),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(Event.WhatsappClick(advertId = id), AnalyticsType.INNER)
            eventTracker.logEvent(
                Event.WhatsappClickEvent(
                    advertId = id,
                    price = price?.toPlainString().orEmpty(),
                    currency = currencyId.toString(),
                    categoryName = category,
                    userId = ProfileCache.getInstance().profile?.id ?: -1
                )
            )
        }
    }

    override fun onBuyNowClick() {
        // Does nothing unless both the ad and its itemLink are present.
        adItem?.let { ad ->
            ad.itemLink?.let {
                try {
                    eventTracker.logEvent(Event.BuyNowClick(ad.id), AnalyticsType.INNER)
                    eventTracker.logEvent(
                        Event.BuyNow(
                            Analytics.Page.ADVERT,
                            ad.id,
                            ad.category
                        ), AnalyticsType.ANALYTICS3
                    )
                    // Locale.ROOT keeps the lowercasing the same on every device locale; a
                    // locale-sensitive lowercase() could map letters differently, for example
                    // Turkish 'I'.
                    val url = it.lowercase(Locale.ROOT)
                    val uri = Uri.parse(url)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@AdActivity, "No suitable app found!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    // Runs the action only for users that are not banned and don't own the ad
    fun validateUserClick(nextActionAfterValidate: () -> Unit) {
        profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isBanned ->
                    if (!isBanned && !isOwnAd(adItem, prefManager.profileId)) {
                        nextActionAfterValidate.invoke()
                    }
                },
                {
                    // On error the check is only logged as a warning and the action does not run.
                    ErrorHandling.handleWarningException(it)
                }
            ).disposeOnStop()
    }

    fun loadPersonalAd(
        aRequestAdDetail: Single<ResponseBody>,
        onSuccessAction: (() -> Unit)? = null
    ) {
        // postValue rather than setValue, so the flag can be set from any thread.
        viewModel.contentLoading.postValue(true)
        aRequestAdDetail
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handlePersonalAdBody(this, onSuccessAction, it) },
                {
                    // Status is checked in order: 500 shows the retry dialog, 504 shows nothing,
                    // and any other error shows the generic loading dialog. All of them still go
                    // to handleHttpError.
                    viewModel.contentLoading.postValue(false)
                    // HTTP 504 errors show no dialog
                    when {
                        ErrorHandling.isHttpError500(it) -> showError500RetryDialog()
                        !ErrorHandling.isHttpError504(it) -> showLoadingErrorDialog()
                    }
                    ErrorHandling.handleHttpError(it)
                }
            )
            .disposeOnStop()
    }

    fun openNewBuildings(slug: String = "") {
        val intent = AppActivity.startIntent(applicationContext)
            .putExtra("push_or_deeplink", PushTargetTypes.NEW_BUILDING.value + slug)
        startActivity(intent)
    }

    fun loadRecommendation() {
        mAdvertInteractor.liteAdRecommendations(mAdId)
            .subscribeOn(Schedulers.io())
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.computation())
            .map {
                // This runs on the computation scheduler, and LiveData.setValue would throw off
                // the main thread, so postValue is required.
                viewModel.recommendationAdverts.postValue(it)
                buildItems(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty result leaves the panel in its current visibility and the adapter
                    // untouched.
                    if (it.isNotEmpty()) {
                        binding.contentAdLayout.pnlRecommendation.visibility = View.VISIBLE
                        recommendationAdvertsAdapter.update(it)
                    }
                },
                {
                    ErrorHandling.handleHttpError(it)
                }
            )
            .disposeOnStop()
    }

    fun updateRecommendation() {
        // Favorite and viewed flags are recomputed on each call. Viewed is true when a Viewed row
        // with the same id exists. A null LiveData value gives an empty list, which clears the
        // adapter.
        val adverts = viewModel.recommendationAdverts.value?.map {
            cloneAd(it).also { clone ->
                clone.favorite = Favorites.isFavorite(it.id)
                // The Realm query runs on the calling thread, once per advert.
                clone.viewed =
                    mRealm.where(Viewed::class.java).equalTo("id", it.id).findFirst() != null
            }
        }.orEmpty()
        val items = buildItems(adverts)
        recommendationAdvertsAdapter.update(items)
    }

    /**
     * One ItemConfig is built per call and shared by every item; "similar" tags the analytics page
     * for these recommendations.
     */
    fun buildItems(aLiteAds: List<LiteAd>): List<BindableItem<out ViewBinding>> {
        val itemConfig = ItemConfig(
            isEmongoliaEnabled = prefManager.isEmongoliaEnabled,
            socialProofInTest = socialProofInTest,
            analyticPageName = "similar"
        )

        // mapNotNull drops adverts whose view type resolves to UNDEFINED, so the list can be
        // shorter than the input.
        return aLiteAds.mapNotNull {

            when (ListingViewType.from(it.viewType)) {
                ListingViewType.LIST -> LineAdvertItem(
                    glide = GlideSyverix.with(this),
                    advert = it,
                    itemConfig = itemConfig,
                    callback = listingCallback,
                    socialProofTracker = socialProofTracker
                )
                ListingViewType.GRID -> GridAdvertItem(
                    advert = it,
                    itemConfig = itemConfig,
                    callback = listingCallback,
                    socialProofTracker = socialProofTracker
                )
                ListingViewType.JOB_LIST -> {
                    val vacancy = toVacancyItem(it, this)
                    LineAdVacancyItem(LineAdVacancyModel(vacancy, it))
                        .withListingUICallBack(listingCallback)
                }
                ListingViewType.WIDGET_NEW_PROJECT -> {
                    val widgetNewProjectItem = toWidgetNewProjectItem(it)
                    LineAdWidgetNewProject(LineAdWidgetNewProjectModel(widgetNewProjectItem, it))
                        .withListingUICallBack(listingCallback)
                }
                ListingViewType.WIDGET_HOME_EVALUATION -> {
                    LineAdWidgetHomeEvaluation(
                        context = this,
                        model = LineAdWidgetHomeEvaluationModel(it)
                    )
                        .withListingUICallBack(listingCallback)
                }
                ListingViewType.JOB_GRID -> GridVacancyAdvertItem(
                    advert = it,
                    timezone = AppSettings.timezone,
                    callback = listingCallback
                )
                // GALLERY is rendered with the same line item as LIST.
                ListingViewType.GALLERY -> LineAdvertItem(
                    glide = GlideSyverix.with(this),
                    advert = it,
                    itemConfig = itemConfig,
                    callback = listingCallback,
                    socialProofTracker = socialProofTracker
                )
                ListingViewType.UNDEFINED -> null
            }
        }
    }
}
