/*
 * Holds the whole profile reviews screen as one immutable snapshot, with a separate TabState for
 * the pending and completed tabs. activeTab selects which tab state the screen reads, and the two
 * counters decide whether the tab switcher appears.
 */
package com.syverix.profilereviews.ui.screen

import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsAlert
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.domain.model.Promo
import com.syverix.profilereviews.domain.model.Tab
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * With the defaults, isInitialLoading is true and both counters are 0, so a fresh instance hides
 * the tabs and reports isAllEmpty until counts arrive.
 */
data class ProfileReviewsState(
    // Навигация по табам
    val activeTab: ProfileReviewTab = ProfileReviewTab.PENDING,

    // Данные профиля
    val uiTexts: ProfileReviewsUiTexts? = null,
    val tabs: ImmutableList<Tab> = persistentListOf(),
    val alert: ProfileReviewsAlert? = null,
    val promo: com.syverix.profilereviews.domain.model.Promo? = null,
    val lastFetchAt: Long? = null,

    // Общие счётчики
    val pendingCount: Int = 0,
    val completedCount: Int = 0,

    // Глобальное состояние экрана
    val isInitialLoading: Boolean = true,  // Первая загрузка
    val isRefreshing: Boolean = false,     // Pull-to-refresh
    val initialError: Boolean = false,

    // Состояния каждого таба независимо
    val pendingState: TabState = TabState(),
    val completedState: TabState = TabState(),
) {
    /** Состояние текущего активного таба */
    val activeTabState: TabState
        get() = when (activeTab) {
            // The when has no else branch, so adding a ProfileReviewTab value will fail to compile
            // until it is mapped here.
            ProfileReviewTab.PENDING -> pendingState
            ProfileReviewTab.COMPLETED -> completedState
        }

    /** Показывать ли переключатель табов.
     * Скрываем только если у обоих табов 0 элементов */
    val showTabs: Boolean
        get() = pendingCount > 0 || completedCount > 0

    /**
     * For counts that are not negative, this is the opposite of showTabs: pending 0 and completed
     * 3 gives showTabs true and isAllEmpty false.
     */
    val isAllEmpty: Boolean
        get() = pendingCount == 0 && completedCount == 0
}
