/*
 * Maps deal dialog DTOs to domain types. The dialog payload goes through the advert and content
 * extensions, and the response pairs the advert id with an action parsed by
 * DealDialogAction.fromApiValue.
 */
package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.DealDialogDto
import com.syverix.advert.review.data.dto.DealDialogResponseDto
import com.syverix.advert.review.domain.model.DealDialog
import com.syverix.advert.review.domain.model.DealDialogAction
import com.syverix.advert.review.domain.model.DealDialogResponse

object DealDialogMapper {

    fun toDomain(dto: DealDialogDto): DealDialog = DealDialog(
        advert = dto.advert.toAdvertInfo(),
        dialog = dto.dialog.toDialogContent(),
    )

    fun toDomain(dto: DealDialogResponseDto): DealDialogResponse = DealDialogResponse(
        advertId = dto.adverId,
        action = DealDialogAction.fromApiValue(dto.action),
    )
}
