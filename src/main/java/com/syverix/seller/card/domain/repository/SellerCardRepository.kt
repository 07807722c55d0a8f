/*
 * Declares suspending operations for loading a seller's profile and a page of their items, and for
 * reading or setting whether a seller is saved as a favorite search. Every operation returns a
 * Kotlin Result, so callers handle success and failure as values.
 */
package com.syverix.seller.card.domain.repository

import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.model.SellerProfileData

interface SellerCardRepository {
    suspend fun getSellerProfile(userId: Int): Result<SellerProfileData>

    suspend fun getSellerItems(
        userId: Int,
        page: Int,
        sort: String?,
        filters: Map<String, String>
    ): Result<SellerItemsPage>

    suspend fun toggleFavoriteSearch(sellerId: Int, isFavorite: Boolean): Result<Boolean>

    suspend fun checkFavoriteSearch(sellerId: Int): Result<Boolean>
}
