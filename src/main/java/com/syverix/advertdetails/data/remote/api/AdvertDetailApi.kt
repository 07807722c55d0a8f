/*
 * Defines the network calls for advert details: details, driving-license categories, phone and
 * recommendations, plus adding and removing favorites. Every method suspends.
 */
package com.syverix.advertdetails.data.remote.api

import com.syverix.advertdetails.data.remote.dto.AdvertDetailResponseDto
import com.syverix.advertdetails.data.remote.dto.DrivingLicenseCategoriesResponseDto
import com.syverix.advertdetails.data.remote.dto.FavoriteIdsDto
import com.syverix.advertdetails.data.remote.dto.PhoneResponseDto
import com.syverix.advertdetails.data.remote.dto.RecommendationPageDto

interface AdvertDetailApi {

    /**
     * url may be absolute or relative to the base URL; the implementation decides which.
     */
    suspend fun getAdvertDetail(
        url: String
    ): AdvertDetailResponseDto

    suspend fun addToFavorite(favoriteIds: FavoriteIdsDto)

    suspend fun removeFromFavorite(favoriteIds: FavoriteIdsDto)

    suspend fun getDrivingLicenseCategories(
        url: String
    ): DrivingLicenseCategoriesResponseDto

    suspend fun getPhone(advertId: String): PhoneResponseDto

    suspend fun getRecommendations(advertId: Int): RecommendationPageDto
}
