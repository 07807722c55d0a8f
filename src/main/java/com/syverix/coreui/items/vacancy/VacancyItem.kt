/*
 * Immutable data for one vacancy item; salary, author and whenAndWhere are held as plain strings,
 * while ad type and verification use their own types, and equality compares every field, including
 * attributes.
 */
package com.syverix.coreui.items.vacancy

import com.syverix.coreui.items.attribute.Attribute

data class VacancyItem(
    val id: Long,
    val title: String,
    val salary: String,
    val isFavorite: Boolean,
    val isViewed: Boolean,
    val adType: VacancyItemAdType,
    val description: String,
    val author: String,
    val whenAndWhere: String,
    val brandImage: String,
    val verificationType: VerificationType,
    val attributes: List<Attribute>,
)
