/*
 * Drives the screen where a seller views and manages one of their own adverts. It loads the advert
 * with its category, history, city and the user's profile in a single Rx chain, and separately
 * fetches the listing score and the location name. Every result is copied into the private
 * uiState. Each user event either emits a one-shot Effect carrying the advert id, or runs a server
 * call that reloads the whole card when it succeeds. Loading starts from init, so the first state
 * arrives without any call from the screen.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import com.syverix.bazaraki.R
import com.syverix.repository.locationfilter.LocationFilterRepository
import com.syverix.repository.statistics.PersonalStatisticsRepository
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.screen.score.ListingScoreSummaryItem
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import tj.somon.somontj.di.module.SellerCabinetQualifier
import tj.somon.somontj.domain.entity.Control
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.City
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.createPlaceHolder
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * The four assisted values identify the advert and its opening state. All other dependencies are
 * injected.
 */
class PersonalAdCardViewModel @AssistedInject constructor(
    @Assisted("advertId") private val advertId: Int,
    @Assisted("needShowHistory") private val needShowHistory: Boolean,
    @Assisted("tariff") private val tariff: TariffEntity?,
    @Assisted("slug") private val slug: String,
    private val profileInteractor: ProfileInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val advertInteractor: AdvertInteractor,
    private val cityInteractor: CityInteractor,
    private val eventTracker: EventTracker,
    private val locationFilterRepository: LocationFilterRepository,
    private val personalStatisticsRepository: PersonalStatisticsRepository,
    @SellerCabinetQualifier
    private val sellerCabinetRepository: SellerCabinetRepository,
    private val dispatchers: DispatcherProvider
) : BaseViewModel<PersonalAdCardEvent, PersonalAdCardState>() {

    /**
     * Callers supply only the advert id, the history flag, the optional tariff and the slug.
     * Dagger fills in the rest.
     */
    @AssistedFactory interface Factory {
        fun create(
            @Assisted("advertId") advertId: Int,
            @Assisted("needShowHistory") needShowHistory: Boolean,
            @Assisted("tariff") tariff: TariffEntity?,
            @Assisted("slug") slug: String
        ): PersonalAdCardViewModel
    }

    /**
     * This is the single current state. Every handler builds its next state with copy() from this
     * field, so values loaded earlier survive later partial updates.
     */
    private var uiState = PersonalAdCardState.UiState().copy(
        advertId = advertId,
        needShowHistory = needShowHistory,
        tariffEntity = tariff,
        slug = slug
    )

    /**
     * Construction both triggers the first load and logs the screen view, so the analytics event
     * fires once per ViewModel instance.
     */
    init {
        loadData()
        eventTracker.logEvent(Event.MyAdScreenView, AnalyticsType.ANALYTICS4)
    }

    /**
     * The default state is a bare UiState without the assisted advertId, history flag, tariff or
     * slug. The screen sees those only after the first updateUiState call.
     */
    public override fun getDefaultScreenState(): PersonalAdCardState {
        return PersonalAdCardState.UiState()
    }

    /**
     * Stores the state before emitting it, so the next copy() starts from what the UI was shown.
     * Effects sent straight through sendStateToUi leave uiState untouched.
     */
    private fun updateUiState(uiState: PersonalAdCardState.UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * Navigation events become Effects carrying uiState.advertId. Restore, cancel, activate and
     * update go to the server first. ShowHistory and Retry only change state.
     */
    override fun processUIEvent(event: PersonalAdCardEvent) {
        when (event) {
            PersonalAdCardEvent.Back -> {
                sendStateToUi(PersonalAdCardState.Effect.Back)
            }
            is PersonalAdCardEvent.ShowHistory -> {
                // Only the flag changes. History data already loaded stays in the state.
                updateUiState(uiState.copy(needShowHistory = event.show))
            }
            PersonalAdCardEvent.ViewAdvert -> {
                sendStateToUi(PersonalAdCardState.Effect.ShowAdvert(uiState.advertId))
            }
            PersonalAdCardEvent.DeleteAdvert -> {
                sendStateToUi(PersonalAdCardState.Effect.DeleteAdvert(uiState.advertId))
            }
            PersonalAdCardEvent.RestoreAdvert -> {
                restoreAdvert()
            }
            is PersonalAdCardEvent.CancelOrder -> {
                cancelWaitingTransaction(event.transactionId)
            }
            PersonalAdCardEvent.ActivateAdvert -> {
                activateAdvert()
            }
            PersonalAdCardEvent.UpdateAdvert -> {
                updateAdvert()
            }
            PersonalAdCardEvent.TopAdvert -> {
                // The analytics event is logged before the navigation effect is emitted.
                eventTracker.logEvent(Event.MyAdScreenTopAdClick(uiState.advertId), AnalyticsType.ANALYTICS4)
                sendStateToUi(PersonalAdCardState.Effect.ShowTop(uiState.advertId))
            }
            PersonalAdCardEvent.HideAdvert -> {
                sendStateToUi(PersonalAdCardState.Effect.HideAdvert(uiState.advertId))
            }
            PersonalAdCardEvent.EditAdvert -> {
                sendStateToUi(PersonalAdCardState.Effect.EditAdvert(uiState.advertId, false))
            }
            PersonalAdCardEvent.ShowPaid -> {
                sendStateToUi(PersonalAdCardState.Effect.ShowPaid(uiState.advertId))
            }
            PersonalAdCardEvent.ShowFreeRise -> {
                sendStateToUi(PersonalAdCardState.Effect.ShowFreeRise(uiState.advertId))
            }
            PersonalAdCardEvent.ShowPaidRise -> {
                sendStateToUi(PersonalAdCardState.Effect.ShowPaidRise(uiState.advertId))
            }
            PersonalAdCardEvent.ShowStatistics -> {
                sendStateToUi(PersonalAdCardState.Effect.ShowStatistics(uiState.advertId, uiState.title))
            }
            PersonalAdCardEvent.Retry -> {
                // Clears the error flag before reloading. loadData then sets isLoading when its
                // chain is subscribed.
                updateUiState(uiState.copy(isLoadingError = false))
                loadData()
            }
            is PersonalAdCardEvent.ScoreClicked -> {
                onScoreClicked(event.formattedPrice)
            }
        }
    }

    /**
     * Called from init, from Retry and after each successful server action. Every call starts a
     * new score request and a new subscription registered through connect.
     */
    fun loadData() {
        // Runs apart from the main load. Its errors are swallowed and do not set isLoadingError.
        loadOwnAdScore()

        // A failure of any zipped source (advert, history, city or profile) fails the whole load
        // and ends in isLoadingError.
        val loadModel = advertInteractor.getMyAd(advertId)
            .doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
            .flatMap { myAdvert ->
                val categorySingle = categoryInteractor.getCategory(myAdvert.category)
                    .toSingle(createPlaceHolder(myAdvert.category))
                // History is requested with the constructor's advertId, not an id taken from the
                // loaded advert.
                val historySingle = advertInteractor.getHistory(advertId)

                // A missing category is replaced by a placeholder built from the advert's category
                // id, so it never fails the zip. Category, history and city are only combined
                // after getMyAd has produced the advert.
                categorySingle
                    .zipWith(historySingle) { category, history ->
                        AdvertDetailModel(
                            myAdvert = myAdvert,
                            category = category,
                            historyLog = history.filterNotNull()
                        )
                    }
                    .zipWith(cityInteractor.getCity(myAdvert.cityId).toSingle()) { detailModel, city ->
                        detailModel.city = city
                        // city and profile are vars in AdvertDetailModel, so they are attached by
                        // mutating the model rather than copying it.
                        detailModel
                    }
            }

        // zipWith subscribes to the profile request alongside the advert chain. Both run on the io
        // scheduler and are delivered on the main thread.
        val loadModelWithProfile = loadModel
            .zipWith(profileInteractor.getProfile()) { detailModel, profile ->
                detailModel.profile = profile
                detailModel
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // On success every missing field falls back to a default: zero price, currency 0, empty
        // strings, status 0 and a false deleted flag. Status descriptions are joined with ", ", so
        // ["Active", "Paid"] becomes "Active, Paid". Button lists are built from the advert's
        // controls, with null entries dropped.
        connect(
            loadModelWithProfile.subscribeBy(
                onError = {
                    updateUiState(uiState.copy(isLoading = false, isLoadingError = true))
                },
                onSuccess = { model ->
                    val data = model.myAdvert
                    val price = data?.price ?: BigDecimal.ZERO
                    val priceDescription = data?.priceDescription.orEmpty()
                    val priceCurrency = data?.currencyId ?: 0

                    val categoryIsJobRubric = model.category?.jobRubric ?: false
                    val categoryName = model.category?.name.orEmpty()
                    val salary = if (categoryIsJobRubric && (data?.salary.orEmpty().isNotEmpty())) {
                        // Salary is shown only for job-rubric categories with a non-empty salary.
                        // With jobRubric true and salary "500" it is "500". With jobRubric false
                        // it is "" whatever the advert holds.
                        data?.salary.toString()
                    } else {
                        ""
                    }

                    updateUiState(
                        uiState.copy(
                            followingLifting = data?.followingLifting,
                            advertImageUrl = data?.adImage,
                            isLoading = false,
                            price = PriceData(price, priceDescription, priceCurrency),
                            title = data?.title.orEmpty(),
                            status = data?.statusDescription?.joinToString(", ").orEmpty(),
                            salary = salary,
                            statusCode = data?.status ?: 0,
                            viewsCount = data?.hitCount ?: 0,
                            phoneViewCount = data?.phoneHitCount ?: 0,
                            isDeletedAdvert = data?.isDeleted ?: false,
                            advertHistory = model.historyLog.orEmpty(),
                            waitingTransaction = data?.waitingTransactions,
                            placements = data?.placement,
                            isJob = categoryIsJobRubric,
                            category = categoryName,
                            publicationDate = data?.publicationDate,
                            phone = model.profile?.phone.orEmpty(),
                            email = model.profile?.email.orEmpty(),
                            topButtons = prepareTopButtons(data?.controls)?.filterNotNull(),
                            middleButtons = prepareMiddleButtons(data?.controls)?.filterNotNull()
                        )
                    )

                    if (model.myAdvert != null) {
                        // This is a second state update right after the first. It takes its
                        // counters from the same advert and adds favouriteCount. If locationId is
                        // null, the location load below runs with id 0.
                        loadPersonalStatistics(model.myAdvert)
                    }
                    loadLocation((data?.locationId ?: 0).toLong())
                }
            )
        )
    }

    /**
     * Does nothing until loadOwnAdScore has stored a score. The price string arrives already
     * formatted from the UI event.
     */
    private fun onScoreClicked(formattedPrice: String) {
        val ownAdScore = uiState.ownAdScore ?: return
        // Sends a one-item summary list plus the stored texts and paywall options, each serialised
        // to JSON with kotlinx.serialization.
        sendStateToUi(
            PersonalAdCardState.Effect.OpenScoreRecommendations(
                advertId = advertId,
                itemsJson = Json.encodeToString(
                    listOf(
                        ListingScoreSummaryItem(
                            adId = advertId.toLong(),
                            adTitle = uiState.title,
                            score = ownAdScore,
                            adPrice = formattedPrice,
                            adImageUrl = uiState.advertImageUrl
                        )
                    )
                ),
                uiTextsJson = Json.encodeToString(uiState.scoreUiTexts),
                paywallOptionsJson = Json.encodeToString(uiState.scorePaywallOptions)
            )
        )
    }

    /**
     * Any failure is swallowed, and so is a null response or a null score. In each of those cases
     * ownAdScore stays unset, so score clicks keep being ignored.
     */
    private fun loadOwnAdScore() {
        launch(dispatchers.main, onError = {}) {
            val scoreResponse = sellerCabinetRepository.getOwnAdScore(advertId.toLong()).getOrNull() ?: return@launch
            val score = scoreResponse.score ?: return@launch
            updateUiState(
                uiState.copy(
                    ownAdScore = score,
                    scoreUiTexts = scoreResponse.uiTexts,
                    scorePaywallOptions = scoreResponse.paywallOptions
                )
            )
        }
    }

    /**
     * Only the display name is kept. The request runs even when the advert had no location and the
     * id defaulted to 0.
     */
    private fun loadLocation(locationId: Long) {
        launch(dispatchers.main) {
            val loc = locationFilterRepository.getLocation(locationId)
            updateUiState(uiState.copy(location = loc.displayName))
        }
    }

    /**
     * Copies the views, phone views and favourite counters from the advert already loaded. Nothing
     * is fetched here.
     */
    private fun loadPersonalStatistics(advert: MyAdvert) {
        updateUiState(uiState.copy(
            viewsCount = advert.hitCount,
            phoneViewCount = advert.phoneHitCount,
            favoriteCount = advert.favouriteAdsCount
        ))
    }

    /**
     * Errors are ignored and leave the state unchanged. On success the whole card reloads, so the
     * transaction list and buttons reflect the server.
     */
    private fun cancelWaitingTransaction(transactionId: Long) {
        connect(
            paymentInteractor.transactionReject(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {},
                    onSuccess = {
                        loadData()
                    }
                )
        )
    }

    /**
     * Errors are ignored. A successful restore reloads the card, which brings in new status,
     * controls and isDeletedAdvert.
     */
    private fun restoreAdvert() {
        connect(
            advertInteractor.restoreAd(uiState.advertId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {},
                    onSuccess = {
                        loadData()
                    }
                )
        )
    }

    /**
     * Errors are ignored. Success reloads the card so the new status and controls appear.
     */
    private fun activateAdvert() {
        connect(
            advertInteractor.activateAd(uiState.advertId, 4, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {},
                    onSuccess = {
                        loadData()
                    }
                )
        )
    }

    /**
     * Without followingLifting the free rise opens immediately. Otherwise the paid-services
     * request must succeed first, though its value is not used. After that, isPaidServiceEnabled
     * picks the paid or the free flow. Errors in that chain are ignored and nothing opens.
     */
    private fun updateAdvert() {
        uiState.followingLifting?.let {
            connect(
                paymentInteractor.getPaidServices("update")
                    .flatMapSingle { settingsInteractor.isPaidServiceEnabled() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {},
                        onSuccess = {
                            if (it) {
                                // Paid services are enabled, so the paid rise flow opens.
                                sendStateToUi(PersonalAdCardState.Effect.ShowPaidRise(uiState.advertId))
                            } else {
                                // Paid services are disabled, so the free rise flow opens even
                                // though followingLifting is set.
                                sendStateToUi(PersonalAdCardState.Effect.ShowFreeRise(uiState.advertId))
                            }
                        }
                    )
            )
        } ?: {
            // This branch is reached when followingLifting is null. The lambda is built and
            // invoked only on that path.
            sendStateToUi(PersonalAdCardState.Effect.ShowFreeRise(uiState.advertId))
        }.invoke()
    }

    /**
     * Keeps the shown controls among edit, activate, deactivate and cancel_remove, in the order
     * the server sent them, and appends View at the end. Given [edit shown, top shown, deactivate
     * hidden], the result is [Edit, View]. Null controls give null, and then no View button
     * either.
     */
    private fun prepareTopButtons(controls: List<Control>?): List<ActionButtonModel?>? {
        return controls?.filter { control ->
            (control.action == "edit" || control.action == "activate" || control.action == "deactivate" || control.action == "cancel_remove") && control.isShow
        }?.map { control ->
            val mapControl = mapControls()[control.action]
            // The filter above admits only keys present in mapControls, so every entry here maps
            // to a button.
            mapControl?.let {
                ActionButtonModel(it.first, it.second, it.third)
            }
        }?.toMutableList()?.also {
            // View is appended whenever controls is non-null, even when no control passed the
            // filter.
            it.add(ActionButtonModel(R.drawable.ic_visibility, R.string.personal_advert_btn_view, PersonalAdCardEvent.ViewAdvert))
        }
    }

    /**
     * Only top and update qualify, and nothing is appended. Top is drawn as an outline button and
     * update as a filled one.
     */
    private fun prepareMiddleButtons(controls: List<Control>?): List<ActionButtonModel?>? {
        return controls?.filter { control ->
            (control.action == "top" || control.action == "update") && control.isShow
        }?.map { control ->
            val mapControl = mapControls()[control.action]
            mapControl?.let {
                ActionButtonModel(
                    it.first, it.second, it.third,
                    isOutlineType = control.action != "update"
                )
            }
        }
    }

    /**
     * Maps a server action key to its icon, label and the event a tap sends back to
     * processUIEvent. The map is rebuilt on every lookup.
     */
    private fun mapControls(): Map<String, Triple<Int, Int, PersonalAdCardEvent>> {
        return mapOf(
            "edit" to Triple(R.drawable.ic_pencil_simple, R.string.personal_advert_btn_edit, PersonalAdCardEvent.EditAdvert),
            "activate" to Triple(R.drawable.ic_check_circle_fill, R.string.personal_advert_btn_publish, PersonalAdCardEvent.ActivateAdvert),
            "deactivate" to Triple(R.drawable.ic_cancel_fill, R.string.personal_advert_btn_hide, PersonalAdCardEvent.HideAdvert),
            "cancel_remove" to Triple(R.drawable.ic_check_circle_fill, R.string.personal_advert_btn_restore, PersonalAdCardEvent.RestoreAdvert),

            "top" to Triple(R.drawable.ic_to_top, R.string.personal_advert_btn_put_top, PersonalAdCardEvent.TopAdvert),
            "update" to Triple(R.drawable.ic_calendar, R.string.personal_advert_btn_refresh_date, PersonalAdCardEvent.UpdateAdvert)
        )
    }

    /**
     * Holds the intermediate result of the load chain. The first three fields are fixed at
     * construction, and city and profile are assigned after the later zips.
     */
    private data class AdvertDetailModel(
        val myAdvert: MyAdvert? = null,
        val category: Category? = null,
        val historyLog: List<HistoryLog>? = null,
        var city: City? = null,
        var profile: Profile? = null
    )

    /**
     * Holds an advert's price, its description and its currency id. When the advert is missing,
     * loadData fills it with zero, an empty string and 0.
     */
    data class PriceData(
        val price: BigDecimal,
        val priceDescription: String,
        val currencyId: Int,
    )
}
