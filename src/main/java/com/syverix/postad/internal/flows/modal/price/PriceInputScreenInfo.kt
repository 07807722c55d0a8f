/*
 * Carries the price sheet's button text, initial value, placeholder and dialog data as a
 * parcelable argument.
 */
package com.syverix.postad.internal.flows.modal.price

import com.syverix.bdui.items.domain.DialogInfo
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceInputScreenInfo(
    val button: String,
    val value: String?,
    val placeholder: String?,
    val dialogInfo: DialogInfo,
) : DomainModel
