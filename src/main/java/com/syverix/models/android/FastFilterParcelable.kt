package com.syverix.models.android

import android.os.Parcelable
import com.syverix.models.domain.FilterType
import kotlinx.parcelize.Parcelize

/**
 * Parcelable-обертка для [com.syverix.models.domain.FastFilter]
 * с теми же полями.
 */
@Parcelize
data class FastFilterParcelable(
    val name: String,
    val slug: String,
    val itemType: FilterType,
    val choices: Map<String, String>,
    val values: List<String?>,
    val verboseValues: List<String?>,
    val isDisplayNameForValue: Boolean,
    val measureUnit: String,
    val currencyFirst: Boolean,
    val isSelected: Boolean,
) : Parcelable
