/*
 * Converts selections to and from the domain AppliedCategory. isBrand true maps to BRAND and false
 * to MODEL, and any type other than BRAND reads back as a model.
 */
@file:JvmName("SelectedCarCategoryKt")

package tj.somon.somontj.ui.carsmultiselect

import com.syverix.carsmultiselect.domain.model.AppliedCategory
import com.syverix.carsmultiselect.domain.model.AppliedCategoryType

fun SelectedCarCategory.toDomain(): AppliedCategory = AppliedCategory(
    id = id,
    name = name,
    type = if (isBrand) AppliedCategoryType.BRAND else AppliedCategoryType.MODEL,
    brandId = brandId,
)

fun AppliedCategory.toParcelable(): SelectedCarCategory = SelectedCarCategory(
    id = id,
    name = name,
    isBrand = type == AppliedCategoryType.BRAND,
    brandId = brandId,
)
