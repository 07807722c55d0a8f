/*
 * Runs the review screen for a completed deal: it loads the review config, keeps the user's star
 * rating, reason ids and comment in a UI state pushed through the state manager, and sends the
 * review as completed or declined. Construction restores saved selections first and then starts
 * the config load. Screen input reaches the handlers through handleEvent. The rating, reason and
 * comment handlers copy the current state, push it, and mirror the changed fields into
 * SavedStateHandle under "rating", "reasons" and "comment". Submit and back both call
 * SubmitReviewUseCase, and failures become localized strings chosen by matching text in the
 * exception message.
 */
package com.syverix.advert.review.presentation.screen.rating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.advert.review.R
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.model.FlowBlock
import com.syverix.advert.review.domain.model.ReviewSubmission
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase
import com.syverix.advert.review.session.PromoSeenTracker
import com.syverix.advert.review.util.Result
import com.aldenex.ResourcesProvider
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.push
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * ViewModel для PositiveFlow (успешная сделка).
 *
 * Управляет состоянием экрана рейтинга: выбор рейтинга, причины, комментарий.
 */
class RatingViewModel(
    private val getReviewConfigUseCase: GetReviewConfigUseCase,
    private val submitReviewUseCase: SubmitReviewUseCase,
    private val analytics: ReviewAnalytics,
    private val promoSeenTracker: PromoSeenTracker,
    private val resourcesProvider: ResourcesProvider,
    private val savedStateHandle: SavedStateHandle,
    override val uiStateM: UIStateManager<RatingState>,
    override val navManager: NavigationManager<NavRatingEvent>,
    val advertId: Int,
    val leadId: Int,
    val channel: String,
    val case: String?,
    val view: String?
) : ViewModel(),
    WithUIStateManger<RatingState>,
    WithNavigationManager<NavRatingEvent> {

    /**
     * restoreState must run before the load. The success branch copies the state and overrides
     * only loading, advert, blocks, error and promo fields, so the restored rating, reasons and
     * comment survive the config arriving.
     */
    init {
        restoreState()
        // Загружаем конфигурацию при создании
        loadReviewConfig(advertId)
    }

    /**
     * Загрузить конфигурацию отзыва.
     */
    fun loadReviewConfig(advertId: Int) {
        viewModelScope.launch {
            // Clears any earlier error before the request. Both result branches call getUiState()
            // again rather than reusing a snapshot, so selections made while loading are kept.
            push(getUiState().copy(isLoading = true, error = null))

            when (val result = getReviewConfigUseCase(advertId)) {
                is Result.Success -> {
                    val positiveFlow = result.data.positiveFlow
                    // Only the first Rating block in positiveFlow is used, and it is null when the
                    // flow has none.
                    val ratingBlock =
                        positiveFlow.filterIsInstance<FlowBlock.Rating>().firstOrNull()?.block
                    // When there is no Reasons block this becomes empty, and shouldClearReasons
                    // then finds no block for either rating and never clears.
                    val reasonsBlocks =
                        positiveFlow.filterIsInstance<FlowBlock.Reasons>().firstOrNull()?.blocks
                            ?: emptyList()
                    val commentBlock =
                        positiveFlow.filterIsInstance<FlowBlock.Comment>().firstOrNull()?.block
                    val advert = result.data.advert

                    push(
                        getUiState().copy(
                            isLoading = false,
                            advert = advert,
                            ratingBlock = ratingBlock,
                            reasonsBlocks = reasonsBlocks,
                            commentBlock = commentBlock,
                            error = null,
                            promoHint = result.data.promo?.hintText
                        )
                    )

                    // Отмечаем promo как показанный
                    if (!result.data.promo?.hintText.isNullOrBlank()) {
                        // Marked seen only when the hint text is non-blank. A blank hint is still
                        // pushed into promoHint.
                        promoSeenTracker.markSeen(leadId)
                    }
                }

                is Result.Error -> {
                    // The advert and blocks from any earlier load are left in state. Only the
                    // loading flag and error change.
                    push(
                        getUiState().copy(
                            isLoading = false,
                            error = getErrorMessage(result.exception)
                        )
                    )
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * Выбрать рейтинг (1-5 звезд).
     */
    fun onRatingSelected(rating: Int) {
        // Values outside 1..5, such as 0 or 6, throw IllegalArgumentException, and nothing here
        // catches it.
        require(rating in 1..5) { "Rating must be between 1 and 5" }

        val currentState = getUiState()
        // Example: reason blocks A with ratings 1..3 and B with 4..5. Changing 2→3 keeps the
        // chosen reasons, while 3→4 clears them because the block ids differ.
        val oldRating = currentState.selectedRating

        // Если новый рейтинг относится к другому блоку причин -
        // сбрасываем причины, т.к. они привязаны к блоку
        val shouldClearReasons = shouldClearReasons(oldRating, rating)

        push(
            getUiState().copy(
                selectedRating = rating,
                selectedReasonIds = if (shouldClearReasons) emptySet() else getUiState().selectedReasonIds
            )
        )

        // Сохраняем в SavedStateHandle
        savedStateHandle["rating"] = rating
        // Stored as a List because restoreState reads a List<String> back and turns it into a Set.
        savedStateHandle["reasons"] = getUiState().selectedReasonIds.toList()
    }

    /**
     * Проверить, нужно ли сбросить причины при смене рейтинга.
     */
    fun shouldClearReasons(oldRating: Int, newRating: Int): Boolean {
        // Находим блоки для старого и нового рейтинга
        val oldBlock = getUiState().reasonsBlocks.firstOrNull { oldRating in it.ratings }
        // The first block whose ratings contain the value wins. If neither rating matches any
        // block, both ids are null and compare equal, so reasons are kept.
        val newBlock = getUiState().reasonsBlocks.firstOrNull { newRating in it.ratings }

        // Если блоки разные, причины сбрасываем
        return oldBlock?.id != newBlock?.id
    }

    /**
     * Переключить причину (toggle).
     */
    fun onReasonToggled(reasonId: String) {
        val currentReasons = getUiState().selectedReasonIds
        // Toggling works by set difference or union, so the same id cannot be held twice. Ids are
        // not checked against the loaded reasons.
        val newReasons = if (currentReasons.contains(reasonId)) {
            currentReasons - reasonId
        } else {
            currentReasons + reasonId
        }

        push(
            getUiState().copy(
                selectedReasonIds = newReasons
            )
        )

        // Сохраняем в SavedStateHandle
        savedStateHandle["reasons"] = getUiState().selectedReasonIds.toList()
    }

    /**
     * Обновить комментарий.
     */
    fun onCommentChanged(comment: String) {
        // The raw text is stored, whitespace included. Blankness only matters when the review is
        // sent.
        push(
            getUiState().copy(
                comment = comment
            )
        )

        // Сохраняем в SavedStateHandle
        savedStateHandle["comment"] = comment
    }

    /**
     * Отправить отзыв.
     */
    fun submitReview() {
        // When canSubmit is false this returns without any state change or feedback.
        if (!getUiState().canSubmit) return

        viewModelScope.launch {
            // The isSubmitting flag stays true until one of the result branches resets it.
            push(getUiState().copy(isSubmitting = true, error = null))

            // The submission reads the state at launch time. A blank comment is sent as null.
            when (
                val result = submitReviewUseCase(
                    ReviewSubmission(
                        advertId = advertId,
                        leadId = leadId,
                        occurred = DealOccurred.COMPLETED,
                        rating = getUiState().selectedRating,
                        reasons = getUiState().selectedReasonIds.toList(),
                        comment = getUiState().comment.takeIf { it.isNotBlank() }
                    )
                )
            ) {
                is Result.Success -> {
                    // Analytics run only after a successful submit. tagIds keeps only ids that
                    // parse as Int: {"3","x","7"} gives [3,7], and {"x"} gives null. hasText uses
                    // isNotBlank but textLength counts every character, so "  " gives hasText
                    // false and textLength 2.
                    push(getUiState().copy(isSubmitting = false))
                    // Трекинг аналитики
                    analytics.trackReviewRatingSelected(
                        advertId = advertId,
                        leadId = leadId,
                        channel = channel,
                        starsCount = getUiState().selectedRating,
                        hasText = getUiState().comment.isNotBlank(),
                        tagIds = getUiState().selectedReasonIds
                            .mapNotNull { it.toIntOrNull() }
                            .takeIf { it.isNotEmpty() },
                        textLength = getUiState().comment.length,
                        source = case,
                        view = view,
                        promoSeen = promoSeenTracker.wasSeen(leadId)
                    )
                    // Переходим на экран успеха
                    navManager.navigate(NavRatingEvent.NavigateToSuccess)
                }

                is Result.Error -> {
                    // The selections stay in state, so the same review can be sent again.
                    push(
                        getUiState().copy(
                            isSubmitting = false,
                            error = getErrorMessage(result.exception)
                        )
                    )
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * Обработать нажатие кнопки "Назад".
     */
    fun onBackClicked() {
        // Трекинг пропуска и возврат назад
        analytics.trackReviewRatingSkipped(
            advertId,
            leadId,
            channel,
            case,
            view,
            promoSeen = promoSeenTracker.wasSeen(leadId)
        )
        // Skip analytics and navigation happen before the decline request is even launched.
        navManager.navigate(NavRatingEvent.NavigateBack)

        // Отправляем отказ, не прерываясь при закрытии экрана
        viewModelScope.launch(NonCancellable) {
            // NonCancellable lets this request run on after viewModelScope is cancelled when the
            // screen closes. Its result is ignored. Unlike submitReview, the comment is sent as-is
            // even when blank.
            submitReviewUseCase(
                ReviewSubmission(
                    advertId = advertId,
                    leadId = leadId,
                    occurred = DealOccurred.DECLINED,
                    rating = getUiState().selectedRating,
                    reasons = getUiState().selectedReasonIds.toList(),
                    comment = getUiState().comment
                )
            )
        }
    }

    /**
     * Восстановить состояние из SavedStateHandle.
     */
    private fun restoreState() {
        // Missing keys fall back to rating 0, no reasons and an empty comment.
        val savedRating = savedStateHandle.get<Int>("rating") ?: 0
        val savedReasons = savedStateHandle.get<List<String>>("reasons")?.toSet() ?: emptySet()
        val savedComment = savedStateHandle.get<String>("comment") ?: ""

        // State is pushed only if something was saved, so a fresh screen keeps the manager's
        // initial state.
        if (savedRating > 0 || savedReasons.isNotEmpty() || savedComment.isNotBlank()) {
            push(
                getUiState().copy(
                    selectedRating = savedRating,
                    selectedReasonIds = savedReasons,
                    comment = savedComment
                )
            )
        }
    }

    /**
     * Получить сообщение об ошибке.
     */
    private fun getErrorMessage(exception: Throwable): String {
        // Checks run in order and the first substring match wins. A message "HTTP 404 network"
        // gives the not-found text. A null message matches nothing and gives the general error.
        return when {
            exception.message?.contains("404") == true ->
                resourcesProvider.getString(R.string.error_not_found)

            exception.message?.contains("401") == true ->
                resourcesProvider.getString(R.string.error_unauthorized)

            exception.message?.contains("409") == true ->
                resourcesProvider.getString(R.string.error_already_reviewed)

            exception.message?.contains(
                "network",
                ignoreCase = true
            ) == true ->
                resourcesProvider.getString(R.string.error_network)

            else -> resourcesProvider.getString(R.string.error_general)
        }
    }

    /**
     * Обработать событие экрана.
     */
    fun handleEvent(event: RatingEvent) {
        when (event) {
            // Each event is forwarded to its handler. Back also sends a decline, and submit may
            // return without doing anything.
            RatingEvent.BackEvent -> onBackClicked()
            is RatingEvent.CommentChangedEvent -> onCommentChanged(event.comment)
            is RatingEvent.RatingSelectedEvent -> onRatingSelected(event.rating)
            is RatingEvent.ReasonToggledEvent -> onReasonToggled(event.reasonId)
            RatingEvent.SubmitReviewEvent -> submitReview()
        }
    }

    companion object

    /**
     * Builds a RatingViewModel from the per-review ids and tracking values. The use cases,
     * tracker, resources, SavedStateHandle and managers must come from the implementation.
     */
    interface Factory {
        fun create(
            advertId: Int,
            leadId: Int,
            channel: String,
            case: String?,
            view: String?
        ): RatingViewModel
    }
}
