/*
 * Maps a FastFilterRemote to the domain FastFilter. Missing lists, flags and the unit default to
 * empty, false or "", so only entries of values can be null.
 */
package com.syverix.models.mappers

import com.syverix.models.data.FastFilterRemote
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType

/**
 * FastFilter
 */
fun FastFilterRemote.toDomain(): FastFilter {
    return FastFilter(
        name = name,
        slug = slug,
        itemType = FilterType.getType(itemType),
        choices = choices.orEmpty(),
        values = values.orEmpty().map {
            // Blank strings become null, and a null or empty list falls back to two nulls. For
            // example, ["", "5"] gives [null, "5"], and [] gives [null, null].
            if (it.isNullOrEmpty()) null else it
        }.takeIf { it.isNotEmpty() } ?: listOf(null, null),
        verboseValues = verboseValues.orEmpty(),
        isDisplayNameForValue = isDisplayNameForValue ?: false,
        measureUnit = measureUnit ?: "",
        currencyFirst = currencyFirst ?: false
    )
}
