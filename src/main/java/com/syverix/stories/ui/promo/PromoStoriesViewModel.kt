/*
 * Fetches promo slides for a user, exposes them as an observable state and sends one promo view
 * event per non-empty load. load saves the user id and project for analytics, then runs the use
 * case in viewModelScope. Only a non-empty success replaces the slides, shows the section and
 * re-arms the view flag. onPromoStoryShown reads the saved values, so it should follow load.
 * onDismiss hides the section but keeps the slides.
 */
package com.syverix.stories.ui.promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.usecase.GetPromoStoriesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel promo-секции сторис.
 *
 * [load]: при успехе с непустым списком показывает промо.
 * Пустой или упавший ответ состояние не меняет.
 * Просмотр промо логируется один раз на каждую успешную загрузку.
 */
class PromoStoriesViewModel(
    private val getPromoStoriesUseCase: GetPromoStoriesUseCase,
    private val analyticsTracker: StoriesAnalyticsTracker,
) : ViewModel() {

    private var analyticsUserId: String? = null
    private var promoViewTracked: Boolean = false

    private val _state = MutableStateFlow(PromoStoriesState())
    val state: StateFlow<PromoStoriesState> = _state.asStateFlow()

    private var analyticsProject: String = ""

    fun load(userId: Int?, project: String) {
        // These are saved before the fetch starts, so a view tracked while the request is still
        // running already carries this user and project.
        analyticsUserId = userId?.toString()
        analyticsProject = project
        viewModelScope.launch {
            getPromoStoriesUseCase(userId)
                .onSuccess { slides ->
                    if (slides.isNotEmpty()) {
                        // The flag is re-armed only here, so showing the same slides again sends
                        // nothing until the next non-empty load.
                        promoViewTracked = false
                        _state.update {
                            it.copy(
                                stories = slides,
                                isVisible = true,
                            )
                        }
                    }
                }
        }
    }

    fun onPromoStoryShown(storyId: String) {
        if (promoViewTracked) return
        promoViewTracked = true
        analyticsTracker.trackPromoStoryView(
            userId = analyticsUserId,
            storyId = storyId,
            project = analyticsProject,
        )
    }

    fun onDismiss() {
        _state.update { it.copy(isVisible = false) }
    }
}
