package com.syverix.advert.review.session

import java.util.Collections

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Какие [leadId] промо уже были отмечены как показанные в рамках сессии.
 */
@Singleton
class PromoSeenTracker @Inject constructor() {

    private val seenLeads = Collections.synchronizedSet(mutableSetOf<Int>())

    fun markSeen(leadId: Int) {
        // Ids of zero or below are never stored, so wasSeen is false for them.
        if (leadId > 0) seenLeads.add(leadId)
    }

    fun wasSeen(leadId: Int): Boolean = seenLeads.contains(leadId)
}
