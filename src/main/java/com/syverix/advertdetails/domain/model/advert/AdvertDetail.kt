/*
 * Gathers one advert's ids, share link, permissions, optional bottom and action bars,
 * driving-license flag, coordinates and its ordered content blocks into one value-compared record.
 */
package com.syverix.advertdetails.domain.model.advert

import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.Coordinates
import com.syverix.models.domain.AdvertPermissions

/**
 * The advertId is a String while authorId and rubricId are Int; both bars and coordinates may be
 * null.
 */
data class AdvertDetail(
    val advertId: String,
    val authorId: Int,
    val rubricId: Int,
    val shareUrl: String,
    val permissions: AdvertPermissions,
    val bottomBar: BottomBar?,
    val actionBar: ActionBar?,
    val drivingLicenseEnabled: Boolean,
    val blocks: List<AdvertDetailBlock>,
    val coordinates: Coordinates?,
)
