package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.PromoDto
import com.syverix.advert.review.data.dto.PromoInfoBottomSheetDto
import com.syverix.advert.review.data.dto.PromoSuccessDto
import com.syverix.advert.review.domain.model.Promo
import com.syverix.advert.review.domain.model.PromoInfoBottomSheet
import com.syverix.advert.review.domain.model.PromoSuccess
import com.syverix.inappwebview.data.repository.InAppWebViewRepositoryImpl
import com.syverix.inappwebview.domain.usecase.ValidateUriUseCase
import kotlinx.collections.immutable.toImmutableList

/**
 * Created once when the object initialises and shared by every mapping call.
 */
object PromoMapper {
    // Drops help-button URLs that fail the in-app web view's URI validation.
    private val validateUri = ValidateUriUseCase(InAppWebViewRepositoryImpl())

    /**
     * Blank strings become null, so callers test only one absent state. A sheet or success block
     * that fails its own checks also becomes null without rejecting the promo.
     */
    fun toDomain(dto: PromoDto): Promo = Promo(
        text = dto.text?.takeIf { it.isNotBlank() },
        ctaText = dto.ctaText?.takeIf { it.isNotBlank() },
        hintText = dto.hintText?.takeIf { it.isNotBlank() },
        infoBottomSheet = dto.infoBottomSheet?.toDomain(),
        success = dto.success?.toDomain(),
    )

    private fun PromoInfoBottomSheetDto.toDomain(): PromoInfoBottomSheet? {
        // A usable sheet needs a title and at least one non-blank bullet.
        val validTitle = title?.takeIf { it.isNotBlank() } ?: return null
        // Blank bullets are dropped before the emptiness check, so a list of only blank bullets is
        // rejected like an empty one.
        val validBullets = bullets
            .mapNotNull { it.takeIf(String::isNotBlank) }
            .toImmutableList()
        if (validBullets.isEmpty()) return null
        // closeButtonText falls back to an empty string rather than null and is not checked for
        // blankness, unlike the help fields.
        return PromoInfoBottomSheet(
            title = validTitle,
            bullets = validBullets,
            closeButtonText = closeButtonText ?: "",
            helpButtonText = helpButtonText?.takeIf { it.isNotBlank() },
            // A help URL that fails validation is dropped.
            helpButtonUrl = helpButtonUrl?.takeIf { it.isNotBlank() && validateUri.invoke(it) },
        )
    }

    private fun PromoSuccessDto.toDomain(): PromoSuccess? {
        // Both title and subtitle must be non-blank, otherwise there is no success content.
        val validTitle = title?.takeIf { it.isNotBlank() } ?: return null
        val validSubtitle = subtitle?.takeIf { it.isNotBlank() } ?: return null
        return PromoSuccess(title = validTitle, subtitle = validSubtitle)
    }
}
