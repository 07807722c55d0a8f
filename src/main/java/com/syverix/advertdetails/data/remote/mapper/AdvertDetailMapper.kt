/*
 * Turns an advert detail response into the domain AdvertDetail. Each raw block goes through
 * BlockMapper first, and the resulting list becomes the advert's blocks and also supplies the
 * seller and location values read from it.
 */
package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.AdvertDetailResponseDto
import com.syverix.advertdetails.domain.model.advert.AdvertDetail
import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.Coordinates

class AdvertDetailMapper(
    private val blockMapper: BlockMapper
) {
    fun mapToDomain(dto: AdvertDetailResponseDto): AdvertDetail {

        // Blocks that the block mapper returns null for are dropped, so the domain list can be
        // shorter than the response's.
        val blocks = dto.blocks.mapNotNull {
            blockMapper.mapToDomain(it)
        }

        // Only the first Location block counts; later ones are ignored, and with none the
        // coordinates end up null.
        val location = blocks
            .filterIsInstance<AdvertDetailBlock.Location>()
            .firstOrNull()

        val seller = blocks
            .filterIsInstance<AdvertDetailBlock.Seller>()
            .firstOrNull()

        // authorId falls back to -1 without a Seller block; a missing or non-numeric rubricId, such
        // as "12a", gives rubricId 0.
        return AdvertDetail(
            advertId = dto.adId.orEmpty(),
            authorId = seller?.authorId ?: -1,
            rubricId = dto.rubricId?.toIntOrNull() ?: 0,

            shareUrl = dto.shareUrl.orEmpty(),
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
