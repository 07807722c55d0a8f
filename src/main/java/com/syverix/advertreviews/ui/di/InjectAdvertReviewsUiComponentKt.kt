/*
 * Adds a create extension on the component's KClass that builds an InjectAdvertReviewsUiComponent
 * from three dependencies and returns it as the abstract type. JvmName fixes the JVM class name
 * that holds this function.
 */
@file:JvmName("InjectAdvertReviewsUiComponentKt")

package com.syverix.advertreviews.ui.di

import androidx.navigation.NavController

import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics

import kotlin.reflect.KClass

fun KClass<AdvertReviewsUiComponent>.create(
    advertReviewsRepository: AdvertReviewsRepository,
    navController: NavController,
    analytics: AdvertReviewsAnalytics,
): AdvertReviewsUiComponent {
    return `InjectAdvertReviewsUiComponent`(advertReviewsRepository, navController, analytics)
}
