/*
 * Extensions used by DealDialogMapper that copy advert and dialog fields. Only the avatar is
 * filtered: it becomes null when isValidUrl rejects it, for example a value containing '...'.
 */
package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.AdvertDto
import com.syverix.advert.review.data.dto.DialogDto
import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.advert.review.domain.model.DialogContent

fun AdvertDto.toAdvertInfo(): AdvertInfo = AdvertInfo(
    adId = adId,
    owner = owner,
    subtitle = subtitle,
    lastContact = lastContact,
    avatarUrl = avatar?.takeIf { it.isValidUrl() },
)

fun DialogDto.toDialogContent(): DialogContent = DialogContent(
    title = title,
    subtitle = subtitle,
    ctaYes = ctaYes,
    ctaNo = ctaNo,
    ctaDismiss = ctaDismiss,
)
