/*
 * Maps listing ads to UI items (a vacancy card or a new-project widget) and maps ad attributes to
 * display attributes. Nullable texts become empty strings, so every item field gets a value.
 */
package com.syverix.domain.ad

import android.content.Context
import com.syverix.coreui.items.attribute.Attribute
import com.syverix.coreui.items.vacancy.VacancyItem
import com.syverix.coreui.items.vacancy.VacancyItemAdType
import com.syverix.coreui.items.vacancy.VerificationType
import com.syverix.coreui.items.widget_new_project.WidgetNewProjectItem
import tj.somon.somontj.extension.convertToVacancyPriceConversation
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.utils.AppSettings

fun LiteAd.toVacancyItem(context: Context): VacancyItem {
    // A non-empty salary is shown with the currency put directly in front of it, so currency "$"
    // and salary "500" give "$500". Otherwise the price is converted using the price description,
    // or an empty one, and the currency id.
    return VacancyItem(
        id = id.toLong(),
        title = title,
        salary = salary.takeUnless { it.isNullOrEmpty() }?.let { currency + salary }
            ?: price.convertToVacancyPriceConversation(
                context, price_description ?: "", currencyId
            ),

        isFavorite = isFavorite,
        isViewed = isViewed,

        adType = when {
            // Premium is checked before top, so an ad with both flags becomes PREMIUM.
            isInPremium -> VacancyItemAdType.PREMIUM
            isInTop -> VacancyItemAdType.TOP
            else -> VacancyItemAdType.NORMAL
        },
        description = description ?: "",
        author = user.title ?: "",
        whenAndWhere = context.formatCityTime(
            if (isShowPublishTime) raised else null,
            city, districts, AppSettings.getTimezone()
        ),
        brandImage = user.logo ?: "",
        verificationType = when {
            // eMongolia verification is checked first, so it wins over plain verification.
            user?.emongolia?.isEmongoliaVerify == true -> VerificationType.EMONGOLIA_VERIFIED
            user?.isVerified == true -> VerificationType.VERIFIED
            else -> VerificationType.NONE
        },

        attributes = when {
            // A null attrsVisible gives an empty list; otherwise each entry is mapped with
            // toAttribute.
            attrsVisible != null -> attrsVisible!!.map { it.toAttribute() }
            else -> emptyList()
        }
    )
}

fun LiteAd.toWidgetNewProjectItem(): WidgetNewProjectItem = WidgetNewProjectItem(
    title = title ?: "",
    description = description ?: "",
    icon = images.firstOrNull() ?: "",
)

fun AttributeVisible.toAttribute(): Attribute {
    return Attribute(
        iconUrl = iconUrl,
        value = value ?: "",
        measureUnit = measureUnit ?: "",
        splitter = splitter ?: "",
    )
}
