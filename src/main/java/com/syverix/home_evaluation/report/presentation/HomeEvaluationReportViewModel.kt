/*
 * Drives the property valuation report screen. On start it either creates the report for a passed
 * uuid or loads the saved reports. It then turns the selected report into tabs, statistics, chips
 * and chart states and pushes them to the UI. A single mutable uiState is copied and resent with
 * sendStateToUi after every change, while dialogs, navigation and retryable network errors go out
 * as separate effects. Report loads share one job, so a newer load cancels an older one. Consent
 * changes are written to the state before the repository call, then kept or rolled back by its
 * result, and a successful grant hides the consent block after a delay.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.bazaraki.R
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationConsentGiven
import com.syverix.home_evaluation.analytics.HomeEvaluationConsentRevoked
import com.syverix.home_evaluation.analytics.HomeEvaluationConsentShown
import com.syverix.home_evaluation.analytics.HomeEvaluationReportCreated
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepository
import com.syverix.home_evaluation.report.domain.HomeEvaluationChartPoint
import com.syverix.home_evaluation.report.domain.HomeEvaluationConsentType
import com.syverix.home_evaluation.report.domain.HomeEvaluationFeature
import com.syverix.home_evaluation.report.domain.HomeEvaluationLineChart
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportDetails
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportShort
import com.syverix.home_evaluation.report.domain.HomeEvaluationTabsLineChart
import com.syverix.home_evaluation.report.domain.HomeEvaluationVerticalChart
import com.syverix.home_evaluation.report.presentation.model.ChipData
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState
import com.syverix.home_evaluation.report.presentation.model.LoadingType
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * The assisted uuid decides the start path in init: non-empty means a report must be created
 * first, empty means the saved reports are listed straight away.
 */
class HomeEvaluationReportViewModel @AssistedInject constructor(
    private val homeEvaluationReportRepository: HomeEvaluationReportRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker,
    private val dispatchers: DispatcherProvider,
    private val featureToggleProvider: FeatureToggleProvider,
    @Assisted uuid: String
) : BaseViewModel<HomeEvaluationReportEvent, HomeEvaluationReportState>() {

    /**
     * Shared by setInitValuation and loadValuation; each cancels it before starting, so only the
     * most recent creation or detail request keeps running and can write its result into uiState.
     */
    private var loadingValuationJob: Job? = null
    /**
     * Pending delayed hide of the consent block; it is cancelled when a new hide is scheduled and
     * when consent is revoked.
     */
    private var consentHideJob: Job? = null

    /**
     * The experiment flag is read once here and carried into every later state, including the
     * rebuilt one in setEmptyState.
     */
    private var uiState: HomeEvaluationReportState.UiState =
        HomeEvaluationReportState.UiState(
            uuid = uuid,
            isConsentAlternativeLayout = featureToggleProvider.isExperimentEnabled(
                FeatureToggle.PostHog.PropertyEvaluationConsentAlternative
            )
        )

    /**
     * Ensures HomeEvaluationConsentShown is logged at most once per loaded report;
     * valuationSelected resets it before each reload so the next report can log it again.
     */
    private var consentShown: Boolean = false
    /**
     * Empty string when no tab is selected; delete and refresh pass it to the repository as is.
     */
    private val selectedUuid: String get() = uiState.selectedTab?.uuid.orEmpty()

    /**
     * Settings and report loading start together, so maxReportsCount may still hold its default
     * until the settings request returns.
     */
    init {
        updateSettings()
        if (uiState.uuid.isNotEmpty()) setInitValuation(uiState.uuid)
        else loadAllValuations()
    }

    override fun getDefaultScreenState(): HomeEvaluationReportState = uiState

    override fun processUIEvent(event: HomeEvaluationReportEvent) {
        when (event) {
            is HomeEvaluationReportEvent.TabChartSelected -> tabChartSelected(event)
            is HomeEvaluationReportEvent.ValuationSelected -> valuationSelected(event)
            is HomeEvaluationReportEvent.BackClicked -> navigate(NavigationCommand.Back)
            HomeEvaluationReportEvent.NewEvaluationClicked -> newEvaluationClicked()
            HomeEvaluationReportEvent.DeleteClicked -> deleteClicked()
            HomeEvaluationReportEvent.MoreOptionsClicked -> moreOptionsClicked()
            HomeEvaluationReportEvent.EvaluationLevelDescription -> showEvaluationLevelDescriptionBottomSheet()
            HomeEvaluationReportEvent.RefreshClicked -> refreshValuation()
            is HomeEvaluationReportEvent.TrustedExpertsClicked ->
                trustedExpertsClicked(
                    surface = event.surface
                )

            HomeEvaluationReportEvent.PostAnAddClicked -> {
                sendStateToUi(HomeEvaluationReportState.Effect.PostAnAdd)
            }

            HomeEvaluationReportEvent.ConsentRevoked -> consentRevoked()
            is HomeEvaluationReportEvent.ConsentGiven ->
                consentGiven(
                    surface = event.surface
                )
        }
    }

    /**
     * Fetches settings on the io dispatcher and writes uiState back on Main, so the state is only
     * changed from the main thread; the new limit is not sent by itself but travels with the next
     * sendStateToUi.
     */
    private fun updateSettings() {
        launch(dispatchers.io) {
            // The current maxReportsCount is passed to orDefault as the fallback when
            // homeValuation or its value is null.
            val settings = settingsRepository.apiSettings(false)
            withContext(Dispatchers.Main) {
                uiState = uiState.copy(
                    maxReportsCount = settings.homeValuation?.maxReportsCount.orDefault(uiState.maxReportsCount)
                )
            }
        }
    }

    /**
     * Not tracked in loadingValuationJob, so a later list load does not cancel this one; an empty
     * list leads to setEmptyState, anything else selects the first report.
     */
    private fun loadAllValuations() {
        viewModelScope.launch {
            homeEvaluationReportRepository.getAllValuations()
                .onSuccess { valuations ->
                    if (valuations.isEmpty()) setEmptyState()
                    else setLoadingFirstValuationState(valuations)
                }
                .onFailure {
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    // The retry lambda calls this method again, so retrying repeats the whole list
                    // load.
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError { loadAllValuations() })
                }
        }
    }

    // Creates the report for the pending uuid, then reloads the list of reports
    private fun setInitValuation(uuid: String) {
        // WITH_DESCRIPTION is used only for this creation step; later loads use DEFAULT.
        uiState = uiState.copy(loadingType = LoadingType.WITH_DESCRIPTION)
        sendStateToUi(uiState)
        loadingValuationJob?.cancel()
        loadingValuationJob = viewModelScope.launch {
            homeEvaluationReportRepository.initValuation(uuid)
                .onSuccess {
                    // Clearing the uuid marks creation as done in the state; a retry after failure
                    // still uses the uuid captured by the lambda.
                    uiState = uiState.copy(uuid = "")
                    eventTracker.logEvent(
                        HomeEvaluationReportCreated(),
                        AnalyticsType.ANALYTICS4
                    )
                    // Reloading the list makes the new report appear among the tabs, with the
                    // first entry selected and loaded.
                    loadAllValuations()
                }
                .onFailure {
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError { setInitValuation(uuid) })
                }
        }
    }

    /**
     * Callers pass only non-empty lists, so first() cannot throw; the first report becomes the
     * selected tab.
     */
    private fun setLoadingFirstValuationState(valuations: List<HomeEvaluationReportShort>) {
        val selectedUuid = valuations.first().uuid
        val tabs = valuations.mapIndexed { index, it ->
            HomeEvaluationTab(uuid = it.uuid, shortTitle = it.shortTitle, isSelected = index == 0)
        }
        uiState = uiState.copy(tabs = tabs)
        // selectedTab is taken from the tabs just stored, so it equals the tab whose isSelected is
        // true.
        uiState = uiState.copy(selectedTab = uiState.tabs.first())
        loadValuation(selectedUuid)
    }

    private fun setEmptyState() {
        // Builds a fresh state rather than copying, so every field except loadingType, the layout
        // flag and maxReportsCount takes its default.
        uiState = HomeEvaluationReportState.UiState(
            loadingType = LoadingType.NONE,
            isConsentAlternativeLayout = uiState.isConsentAlternativeLayout,
            maxReportsCount = uiState.maxReportsCount
        )
        sendStateToUi(uiState)
    }

    /**
     * Shows the DEFAULT loader, then fetches one report's details; on failure loading is cleared
     * and a retry for the same uuid is offered.
     */
    private fun loadValuation(uuid: String) {
        uiState = uiState.copy(loadingType = LoadingType.DEFAULT)
        sendStateToUi(uiState)
        loadingValuationJob?.cancel()
        loadingValuationJob = viewModelScope.launch {
            homeEvaluationReportRepository.getReportDetails(uuid)
                .onSuccess { setValuationDetails(it) }
                .onSuccess {
                    eventTracker.logEvent(
                        Event.PageLoad(Analytics.Page.HOME_EVALUATION_REPORT),
                        AnalyticsType.ANALYTICS4
                    )
                }
                .onFailure {
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError { loadValuation(uuid) })
                }
        }
    }

    private fun setValuationDetails(details: HomeEvaluationReportDetails) {
        // Formats as two-digit day plus short month name in the device locale, for example "05
        // Mar" in English.
        val updatedAt = details.updatedAt.format(DateTimeFormatter.ofPattern("dd MMM", Locale.getDefault()))
        val priceRange = details.priceRange
        val title = details.title

        // Null when analytics or baseStatistics is missing, while the bedroom list below falls
        // back to empty.
        val baseStatistics = details.analytics?.baseStatistics?.totalCount?.toString()
        val mapStatistics = details.analytics?.baseStatistics?.data?.map {
            BedroomStat(
                apartmentType = it.title,
                count = it.value.toString()
            )
        }.orEmpty()
        val features = details.features.map { it.toChipData() }
        val reliabilityLevel = details.reliabilityLevel
        val reliabilityLevelText = details.reliabilityLevelText
        val loadingType = LoadingType.NONE
        val consent = details.consent
        // True only when consent is NOT_GIVEN, so the consent toggle is shown only to users who
        // have not consented.
        val shouldSetConsentAsNull = details.consent == HomeEvaluationConsentType.NOT_GIVEN

        // Each domain chart is mapped to a UI chart state with a precomputed legend size; a tab
        // chart always starts on its first tab.
        val charts = details.analytics?.charts?.map {
            when (it) {
                is HomeEvaluationLineChart -> {
                    HomeEvaluationChartState.HomeEvaluationLineChartState(
                        title = it.title,
                        data = it.data,
                        verticalLegendValuesCount = calculateLineChartVerticalLegendValuesCount(it.data)
                    )
                }
                is HomeEvaluationVerticalChart -> {
                    HomeEvaluationChartState.HomeEvaluationVerticalChartState(
                        title = it.title,
                        legend = it.legend,
                        data = it.data,
                        verticalLegendValuesCount = calculateVerticalChartVerticalLegendValuesCount(it.data.size)
                    )
                }
                is HomeEvaluationTabsLineChart -> {
                    HomeEvaluationChartState.HomeEvaluationTabLineChartState(
                        title = it.title,
                        selectedIndex = 0,
                        lineCharts = it.tabs.map { tab ->
                            HomeEvaluationChartState.HomeEvaluationLineChartState(
                                title = tab.title,
                                data = tab.data,
                                verticalLegendValuesCount = calculateLineChartVerticalLegendValuesCount(tab.data)
                            )
                        }
                    )
                }
            }
        }.orEmpty()

        // Replaces every report-derived field at once and clears the loader; maxReportsCount, tabs
        // and the selected tab keep their values.
        uiState = uiState.copy(
            updatedDate = updatedAt,
            loadingType = loadingType,
            priceRange = priceRange,
            propertyDescription = title,
            charts = charts,
            bedroomStat = mapStatistics,
            countAdsTotal = baseStatistics,
            myReliabilityLevel = reliabilityLevel,
            myReliabilityLevelText = reliabilityLevelText,
            chips = features,
            consent = consent,
            showConsentToggle = shouldSetConsentAsNull,
            isRefreshEnabled = LocalDateTime.now().isAfter(details.updatedAt.plusDays(1))
        )
        sendStateToUi(uiState)
        // Called after the state is sent, so the shown event is logged only for a report already
        // on screen.
        setConsentShown(details.consent)
    }

    /**
     * Number of vertical legend values is the bar count plus one, capped at 5: 2 bars give 3, 4
     * bars give 5, 9 bars give 5.
     */
    private fun calculateVerticalChartVerticalLegendValuesCount(adsCount: Int): Int {
        return if (adsCount < 5) adsCount + 1 else 5
    }

    /**
     * The highest point is converted with toInt and plus two is used while that stays below 5: max
     * 2.7 gives 2 and then 4, max 3 gives 5, no points gives 0 and then 2.
     */
    private fun calculateLineChartVerticalLegendValuesCount(chartPoints: List<HomeEvaluationChartPoint>): Int {
        val count = chartPoints.maxOfOrNull { it.value }?.toInt() ?: 0
        return if (count + 1 < 5) count + 2 else 5
    }

    /**
     * A chip is marked empty when its feature value is empty, so the UI can render it differently.
     */
    private fun HomeEvaluationFeature.toChipData() = ChipData(
        icon = icon,
        count = value,
        isEmpty = value.isEmpty()
    )

    /**
     * Ignores indexes out of range and charts that are not tab charts; only the chosen chart's
     * selectedIndex changes, in a copied list.
     */
    private fun tabChartSelected(event: HomeEvaluationReportEvent.TabChartSelected) {
        val chart =
            uiState.charts.getOrNull(event.chartIndex) as? HomeEvaluationChartState.HomeEvaluationTabLineChartState
                ?: return
        val newCharts = uiState.charts.toMutableList()
        newCharts[event.chartIndex] = chart.copy(selectedIndex = event.selectedIndex)
        uiState = uiState.copy(charts = newCharts)
        sendStateToUi(uiState)
    }

    /**
     * Does nothing when there are no tabs; a uuid matching no tab deselects all tabs and clears
     * selectedTab without loading anything.
     */
    private fun valuationSelected(event: HomeEvaluationReportEvent.ValuationSelected) {
        if (uiState.tabs.isNotEmpty()) {
            val updatedTabs = uiState.tabs.map {
                it.copy(isSelected = it.uuid == event.uuid)
            }
            val selectedTab = updatedTabs.find { it.isSelected }
            uiState = uiState.copy(tabs = updatedTabs, selectedTab = selectedTab)
            sendStateToUi(uiState)
            if (selectedTab != null) {
                // Reset before the reload so the consent-shown event can be logged for the newly
                // loaded report; reselecting the current tab also reloads it.
                consentShown = false
                loadValuation(selectedTab.uuid)
            }
        }
    }

    private fun newEvaluationClicked() {
        // At or above the limit the effect reports the current count instead of navigating, for
        // example 3 tabs with a limit of 3.
        if (uiState.tabs.size >= uiState.maxReportsCount) {
            sendStateToUi(HomeEvaluationReportState.Effect.ReachedMaxReportsCount(uiState.tabs.size))
        } else {
            navigate(
                NavigationCommand.To(
                    R.id.question,
                    HomeEvaluationScreenArgs.Question("", null, HomeEvaluationAnalyticsInfo(0)).toBundle()
                )
            )
        }
    }

    /**
     * Logs only for NOT_GIVEN and only once until consentShown is reset.
     */
    private fun setConsentShown(consent: HomeEvaluationConsentType?) {
        if (consent == HomeEvaluationConsentType.NOT_GIVEN && consentShown.not()) {
            consentShown = true
            eventTracker.logEvent(HomeEvaluationConsentShown(), AnalyticsType.ANALYTICS4)
        }
    }

    /**
     * The guard drops repeated taps while a consent request is running; the state shows GIVEN
     * before the request finishes.
     */
    private fun consentGiven(surface: HomeEvaluationConsentSurface) {
        if (uiState.isConsentUpdating) return
        uiState = uiState.copy(
            isConsentUpdating = true,
            consent = HomeEvaluationConsentType.GIVEN,
            showConsentToggle = true
        )
        sendStateToUi(uiState)
        viewModelScope.launch {
            homeEvaluationReportRepository.consentGiven()
                .onSuccess {
                    eventTracker.logEvent(
                        HomeEvaluationConsentGiven(surface.toAnalyticsPage()),
                        AnalyticsType.ANALYTICS4
                    )
                    uiState = uiState.copy(
                        isConsentUpdating = false
                    )
                    sendStateToUi(uiState)
                    // The hide is scheduled only after the server accepted the grant, so the
                    // confirmation stays visible for a while first.
                    scheduleConsentHide()
                }
                .onFailure {
                    // Rolls back to NOT_GIVEN with the toggle still visible so the user can try
                    // again.
                    uiState = uiState.copy(
                        consent = HomeEvaluationConsentType.NOT_GIVEN,
                        showConsentToggle = true,
                        isConsentUpdating = false
                    )
                    sendStateToUi(uiState)
                }
        }
    }

    // Hides the consent block a moment after it was given
    private fun scheduleConsentHide() {
        consentHideJob?.cancel()
        consentHideJob = viewModelScope.launch {
            delay(1500)
            // Skips hiding if consent changed away from GIVEN during the delay.
            if (uiState.consent != HomeEvaluationConsentType.GIVEN) return@launch
            uiState = uiState.copy(showConsentToggle = false)
            sendStateToUi(uiState)
        }
    }

    private fun trustedExpertsClicked(surface: HomeEvaluationConsentSurface) {
        sendStateToUi(
            HomeEvaluationReportState.Effect.ShowTrustedExperts(
                page = surface.toAnalyticsPage()
            )
        )
    }

    /**
     * Cancels any pending hide first, so the block cannot disappear while it shows NOT_GIVEN.
     */
    private fun consentRevoked() {
        if (uiState.isConsentUpdating) return
        consentHideJob?.cancel()
        uiState = uiState.copy(
            isConsentUpdating = true,
            consent = HomeEvaluationConsentType.NOT_GIVEN,
            showConsentToggle = true
        )
        sendStateToUi(uiState)
        viewModelScope.launch {
            homeEvaluationReportRepository.consentRevoked()
                .onSuccess {
                    eventTracker.logEvent(HomeEvaluationConsentRevoked(), AnalyticsType.ANALYTICS4)
                    uiState = uiState.copy(
                        isConsentUpdating = false
                    )
                    sendStateToUi(uiState)
                    // Reselecting the current tab reloads its details and resets consentShown, so
                    // the report reflects the revoked consent.
                    uiState.selectedTab?.uuid?.let { selectedUuid ->
                        valuationSelected(HomeEvaluationReportEvent.ValuationSelected(selectedUuid))
                    }
                }
                .onFailure {
                    // Restores GIVEN with the toggle hidden, matching the state of a settled
                    // grant.
                    uiState = uiState.copy(
                        consent = HomeEvaluationConsentType.GIVEN,
                        showConsentToggle = false,
                        isConsentUpdating = false
                    )
                    sendStateToUi(uiState)
                }
        }
    }

    /**
     * The when is exhaustive, so adding a surface requires a new branch here.
     */
    private fun HomeEvaluationConsentSurface.toAnalyticsPage(): Analytics.Page {
        return when (this) {
            HomeEvaluationConsentSurface.REPORT -> Analytics.Page.HOME_EVALUATION_REPORT
            HomeEvaluationConsentSurface.MORE_OPTIONS -> Analytics.Page.HOME_EVALUATION_MY_VALUATION
        }
    }

    /**
     * On success the list is reloaded, which selects the first remaining report or shows the empty
     * state; a retry re-reads selectedUuid at that time.
     */
    private fun deleteClicked() {
        uiState = uiState.copy(loadingType = LoadingType.DEFAULT)
        sendStateToUi(uiState)
        viewModelScope.launch {
            homeEvaluationReportRepository.deleteValuation(selectedUuid)
                .onSuccess {
                    loadAllValuations()
                }
                .onFailure {
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError { deleteClicked() })
                }
        }
    }

    private fun moreOptionsClicked() {
        sendStateToUi(HomeEvaluationReportState.Effect.ShowMoreOptionsDialog(uiState.consent))
    }

    private fun showEvaluationLevelDescriptionBottomSheet() {
        sendStateToUi(HomeEvaluationReportState.Effect.ShowEvaluationDescriptionBottomSheet)
    }

    /**
     * The refreshed details go through setValuationDetails, which recomputes isRefreshEnabled from
     * the new updatedAt; no page load event is logged here.
     */
    private fun refreshValuation() {
        uiState = uiState.copy(loadingType = LoadingType.DEFAULT)
        sendStateToUi(uiState)
        viewModelScope.launch {
            homeEvaluationReportRepository.refreshValuation(selectedUuid)
                .onSuccess { setValuationDetails(it) }
                .onFailure {
                    uiState = uiState.copy(loadingType = LoadingType.NONE)
                    sendStateToUi(uiState)
                    sendStateToUi(HomeEvaluationReportState.Effect.ShowNetworkError { refreshValuation() })
                }
        }
    }

    /**
     * Used to supply the uuid at creation, with the other dependencies injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(uuid: String): HomeEvaluationReportViewModel
    }
}
