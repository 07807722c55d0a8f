/*
 * Implements the advert-detail repository over the remote API. Each call is wrapped in
 * runCatching, so request, mapping and missing-data errors come back as a failed Result instead of
 * being thrown. Advert details and driving-licence categories are fetched from full URLs built on
 * the configured server address before their mappers run.
 */
package com.syverix.advertdetails.data.repository

import com.syverix.advertdetails.data.remote.api.AdvertDetailApi
import com.syverix.advertdetails.data.remote.dto.FavoriteIdsDto
import com.syverix.advertdetails.data.remote.mapper.AdvertDetailMapper
import com.syverix.advertdetails.data.remote.mapper.DrivingLicenseCategoriesMapper
import com.syverix.advertdetails.domain.model.advert.AdvertDetail
import com.syverix.advertdetails.domain.model.cv.DrivingLicenseCategory
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository

class AdvertDetailRepositoryImpl(
    private val api: AdvertDetailApi,
    private val mapper: AdvertDetailMapper,
    private val drivingLicenseCategoriesMapper: DrivingLicenseCategoriesMapper,
    private val serverAddress: String
) : AdvertDetailRepository {

    override suspend fun getAdvertDetail(advertId: Int): Result<AdvertDetail> = runCatching {
        // Trailing slashes are trimmed so that a server address ending in "/" does not produce a
        // double slash before "api". For example, "host/" and advert 42 give
        // "host/api/v2/apps/adverts/42/".
        val url = "${serverAddress.trimEnd('/')}/api/v2/apps/adverts/$advertId/"
        val dto = api.getAdvertDetail(url)
        mapper.mapToDomain(dto)
    }

    override suspend fun getSellerPhone(advertId: String): Result<String> = runCatching {
        val dto = api.getPhone(advertId)
        // A response without a phone makes the Result fail with IllegalStateException.
        dto.phone ?: throw IllegalStateException("Phone not available")
    }

    override suspend fun toggleFavorite(advertId: Int, isFavorite: Boolean): Result<Boolean> =
        runCatching {
            val body = FavoriteIdsDto(ids = listOf(advertId))
            // The body carries only this advert's id. On success the requested state is returned,
            // not a state read back from the server.
            if (isFavorite) api.addToFavorite(body) else api.removeFromFavorite(body)
            isFavorite
        }

    override suspend fun getDrivingLicenseCategories(): Result<List<DrivingLicenseCategory>> =
        runCatching {
            // Uses the same slash trimming as the advert URL.
            val url = "${serverAddress.trimEnd('/')}/api/v2/spa/cv/driving-license-categories/"
            drivingLicenseCategoriesMapper.mapToDomain(api.getDrivingLicenseCategories(url))
        }
}
