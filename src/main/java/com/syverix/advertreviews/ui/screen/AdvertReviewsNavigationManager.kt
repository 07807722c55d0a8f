package com.syverix.advertreviews.ui.screen

import com.aldenex.viewmodel.NavigationManager

/**
 * Навигационный менеджер отзывов на объявление.
 */
class AdvertReviewsNavigationManager : NavigationManager<AdvertReviewsEffect>()
