/*
 * Converts a FastFilter to its parcelable twin and back by copying the same ten fields one-to-one,
 * and packs it into a Bundle.
 */
package com.syverix.models.android

import android.os.Bundle
import androidx.core.os.bundleOf
import com.syverix.models.domain.FastFilter

/**
 * Преобразования [FastFilter] в [FastFilterParcelable] и [Bundle] и обратно.
 */

fun FastFilter.toParcelable() = FastFilterParcelable(
    name = name,
    slug = slug,
    itemType = itemType,
    choices = choices,
    values = values,
    verboseValues = verboseValues,
    isDisplayNameForValue = isDisplayNameForValue,
    measureUnit = measureUnit,
    currencyFirst = currencyFirst,
    isSelected = isSelected
)

/**
 * Mirrors toParcelable field by field, so a field added to one mapper must be added to the other.
 */
fun FastFilterParcelable.toDomain() = FastFilter(
    name = name,
    slug = slug,
    itemType = itemType,
    choices = choices,
    values = values,
    verboseValues = verboseValues,
    isDisplayNameForValue = isDisplayNameForValue,
    measureUnit = measureUnit,
    currencyFirst = currencyFirst,
    isSelected = isSelected
)

fun FastFilter.toBundle() = bundleOf(FastFilter::class.java.name to toParcelable())
