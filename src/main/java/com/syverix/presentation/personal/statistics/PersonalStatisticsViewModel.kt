/*
 * Loads one advert's statistics at creation and on Retry, and maps them into a persistent UiState
 * that also carries the title and a formatted date range. Every change copies uiState and sends
 * it, while Back sends a one-shot Close. Instances are built through the assisted Factory with the
 * advert id and title.
 */
package com.syverix.presentation.personal.statistics

import com.syverix.bazaraki.R
import com.syverix.domain.statistics.PersonalStatistics
import com.syverix.repository.statistics.PersonalStatisticsRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class PersonalStatisticsViewModel @AssistedInject constructor(
    @Assisted private val advertId: Int,
    @Assisted private val advertTitle: String,
    private val repository: PersonalStatisticsRepository,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatcherProvider
) : BaseViewModel<PersonalStatisticsEvent, PersonalStatisticsState>() {
    /**
     * Held between updates so each change copies it and getDefaultScreenState returns the latest
     * value.
     */
    private var uiState = PersonalStatisticsState.UiState(advertTitle)

    @AssistedFactory
    interface Factory {
        fun create(advertId: Int, advertTitle: String): PersonalStatisticsViewModel
    }

    init {
        loadStatistics()
    }

    override fun processUIEvent(event: PersonalStatisticsEvent) = when (event) {
        PersonalStatisticsEvent.Back -> sendStateToUi(PersonalStatisticsState.Close)
        PersonalStatisticsEvent.Retry -> loadStatistics()
    }

    override fun getDefaultScreenState(): PersonalStatisticsState = uiState

    private fun loadStatistics() {
        // Loading is shown before the request, so Retry also clears an earlier Error.
        uiState = uiState.copy(statistics = PersonalStatisticsUiState.Loading)
        sendStateToUi(uiState)
        launch(
            context = dispatchers.io,
            onError = {
                if (uiState.statistics !is PersonalStatisticsUiState.Content) {
                    uiState = uiState.copy(
                        statistics = PersonalStatisticsUiState.Error(
                            message = it.message ?: resourcesProvider.getString(R.string.statistics_no_data)
                        )
                    )
                    sendStateToUi(uiState)
                }
            }
        ) {
            // The advert id is widened to Long for the repository call.
            val statistics = repository.refreshStatistics(advertId.toLong())
            applyStatistics(statistics)
        }
    }

    private fun applyStatistics(statistics: PersonalStatistics) {
        val content = statistics.toUiState()
        // Empty gives a blank date range.
        val dateRange = (content as? PersonalStatisticsUiState.Content)?.formatDateRange().orEmpty()
        uiState = uiState.copy(
            dateRange = dateRange,
            statistics = content
        )
        sendStateToUi(uiState)
    }

    private fun PersonalStatisticsUiState.Content.formatDateRange(): String {
        // With monthly points the range starts on the 1st, so daily data starting on the 15th of a
        // month shows the 1st of that month as the first date.
        val first = points.firstOrNull()?.epochDay ?: return resourcesProvider.getString(R.string.statistics_no_data)
        val last = points.lastOrNull()?.epochDay ?: return resourcesProvider.getString(R.string.statistics_no_data)
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())
        val firstDate = LocalDate.ofEpochDay(first).format(formatter)
        val lastDate = LocalDate.ofEpochDay(last).format(formatter)
        return resourcesProvider.getString(R.string.statistics_date_range, firstDate, lastDate)
    }
}
