package com.syverix.advert.review.di

import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope the review request sheet's session lives in: app-wide, so the one request per session
 * outlives the screens that show the sheet; a failed request does not cancel it.
 */
object SessionModule {

    @Singleton
    fun provideReviewSheetScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
