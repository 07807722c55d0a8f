/*
 * Extension functions that copy chat DTO fields one-to-one into their domain counterparts for
 * ChatInfoMapper. The advert avatar is renamed to avatarUrl without the isValidUrl check that
 * other advert mappers apply.
 */
package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.ChatAdvertDto
import com.syverix.advert.review.data.dto.ChatDealDialogDto
import com.syverix.advert.review.data.dto.ChatDealDialogRepeatedDto
import com.syverix.advert.review.domain.model.ChatAdvert
import com.syverix.advert.review.domain.model.ChatDealDialog
import com.syverix.advert.review.domain.model.ChatDealDialogRepeated

fun ChatAdvertDto.toDomain(): ChatAdvert = ChatAdvert(
    adId = this.adId,
    owner = this.owner,
    subtitle = this.subtitle,
    avatarUrl = this.avatar,
)

fun ChatDealDialogDto.toDomain(): ChatDealDialog = ChatDealDialog(
    title = this.title,
    subtitle = this.subtitle,
    ctaYes = this.ctaYes,
    ctaNo = this.ctaNo,
    lastContact = this.lastContact,
    leadId = this.leadId,
)

/**
 * The repeated dialog model has no ctaNo, so ctaYes is the only call-to-action text copied here.
 */
fun ChatDealDialogRepeatedDto.toDomain(): ChatDealDialogRepeated = ChatDealDialogRepeated(
    title = this.title,
    subtitle = this.subtitle,
    ctaYes = this.ctaYes,
    lastContact = this.lastContact,
    leadId = this.leadId,
)
