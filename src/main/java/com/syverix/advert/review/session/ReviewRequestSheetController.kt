package com.syverix.advert.review.session

import com.syverix.advert.review.domain.model.ReviewRequestSheet
import com.syverix.advert.review.domain.model.ReviewSheetPlace
import com.syverix.advert.review.domain.repository.ReviewRequestSheetRepository
import com.syverix.advert.review.util.Result
import com.syverix.core.network.providers.TokenProvider

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Один запрос [ReviewRequestSheetRepository.getRequestSheet] на сессию; дальше — in-memory.
 * Показ: [observe].
 */
@Singleton
class ReviewRequestSheetController @Inject constructor(
    private val repository: ReviewRequestSheetRepository,
    private val tokenProvider: TokenProvider,
    private val scope: CoroutineScope
) {
    private val sessionState = MutableStateFlow<ReviewSheetSessionState>(ReviewSheetSessionState.Idle)
    private val dismissed = MutableStateFlow(false)
    private val started = AtomicBoolean(false)
    private val impressionTracked = AtomicBoolean(false)

    fun start() {
        // Only the first caller launches the request. Later calls return at once unless an error
        // or a missing token has reset started.
        if (!started.compareAndSet(false, true)) return

        scope.launch {
            // With no token nothing is fetched; started is reset so a later start() can try again.
            if (tokenProvider.getToken().isNullOrEmpty()) {
                started.set(false)
                return@launch
            }
            sessionState.value = when (val result = repository.getRequestSheet()) {
                is Result.Success -> result.data?.let { ReviewSheetSessionState.Loaded(it) }
                    ?: ReviewSheetSessionState.Empty
                is Result.Error -> {
                    // Разрешить повторную попытку позже, не кэшируя пустой результат навсегда.
                    started.set(false)
                    ReviewSheetSessionState.Empty
                }
                is Result.Loading -> ReviewSheetSessionState.Empty
            }
        }
    }

    fun observe(
        place: ReviewSheetPlace,
        rubricId: Int? = null
    ): Flow<ReviewRequestSheet?> =
        combine(sessionState, dismissed) { state, isDismissed ->
            if (isDismissed) return@combine null
            // The token is re-read only when sessionState or dismissed emits, not when the token
            // itself changes.
            if (tokenProvider.getToken().isNullOrEmpty()) return@combine null
            (state as? ReviewSheetSessionState.Loaded)?.sheet
                ?.takeIf { it.isVisibleAt(place = place, rubricId = rubricId) }
        }.distinctUntilChanged()

    /** `true` только при первом вызове за сессию. */
    fun markImpressionShown(): Boolean = impressionTracked.compareAndSet(false, true)

    fun dismiss() {
        // Hides the sheet for every place and observer. Nothing resets dismissed.
        dismissed.value = true
    }
}
