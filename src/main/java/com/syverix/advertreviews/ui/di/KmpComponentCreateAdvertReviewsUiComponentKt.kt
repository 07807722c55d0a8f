/*
 * Exposes a plain top-level factory that forwards its three dependencies to the KClass create
 * extension. Callers therefore get a component without naming the concrete class.
 */
@file:JvmName("KmpComponentCreateAdvertReviewsUiComponentKt")

package com.syverix.advertreviews.ui.di

import androidx.navigation.NavController

import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics

fun createAdvertReviewsUiComponent(
    advertReviewsRepository: AdvertReviewsRepository,
    navController: NavController,
    analytics: AdvertReviewsAnalytics,
): AdvertReviewsUiComponent {
    // Each call builds and returns a new component.
    return AdvertReviewsUiComponent::class.create(advertReviewsRepository, navController, analytics)
}
