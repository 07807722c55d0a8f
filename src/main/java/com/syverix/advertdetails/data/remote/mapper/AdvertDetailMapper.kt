package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.AdvertDetailResponseDto
import com.syverix.advertdetails.domain.model.advert.AdvertDetail
import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.Coordinates

internal class AdvertDetailMapper(
    private val blockMapper: BlockMapper
) {
    fun mapToDomain(dto: AdvertDetailResponseDto): AdvertDetail {

        // Blocks the block mapper returns null for are dropped.
        val blocks = dto.blocks.mapNotNull {
            blockMapper.mapToDomain(it)
        }

        // Only the first Location block supplies coordinates; with none, coordinates stay null.
        val location = blocks
            .filterIsInstance<AdvertDetailBlock.Location>()
            .firstOrNull()

        val seller = blocks
            .filterIsInstance<AdvertDetailBlock.Seller>()
            .firstOrNull()

        // userId falls back to -1 without a Seller block; a missing or non-numeric rubricId, such
        // as "12a", gives category 0.
        return AdvertDetail(
            id = dto.adId.orEmpty(),
            userId = seller?.authorId ?: -1,
            category = dto.rubricId?.toIntOrNull() ?: 0,

            url = dto.shareUrl.orEmpty(),
            permissions = dto.permissions.mapToDomain(),
            bottomBar = dto.bottomBar?.mapToDomain(),
            actionBar = dto.actionBar?.mapToDomain(),
            drivingLicenseEnabled = dto.drivingLicenseEnabled,
            blocks = blocks,
            coordinates = location?.let {
                Coordinates(
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            },
        )
    }
}
