package com.syverix.advertdetails.domain.repository

import com.syverix.advertdetails.domain.model.advert.AdvertDetail
import com.syverix.advertdetails.domain.model.cv.DrivingLicenseCategory

interface AdvertDetailRepository {
    suspend fun getAdvertDetail(advertId: Int): Result<AdvertDetail>

    suspend fun getSellerPhone(advertId: String): Result<String>

    /** Adds the advert to favourites when isFavorite, else removes it; gives the requested state. */
    suspend fun toggleFavorite(advertId: Int, isFavorite: Boolean): Result<Boolean>

    suspend fun getDrivingLicenseCategories(): Result<List<DrivingLicenseCategory>>
}
