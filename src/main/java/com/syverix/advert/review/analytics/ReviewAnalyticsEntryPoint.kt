/*
 * Provides a ReviewAnalytics instance through reviewAnalytics().
 */
package com.syverix.advert.review.analytics

interface ReviewAnalyticsEntryPoint {
    fun reviewAnalytics(): ReviewAnalytics
}
