package com.syverix.advertdetails.domain.repository

/** Whether the user already has a chat with the seller (the app answers it from its chat store). */
interface SellerConversationRepository {
    suspend fun hasConversationWithSeller(sellerId: String): Boolean
}
