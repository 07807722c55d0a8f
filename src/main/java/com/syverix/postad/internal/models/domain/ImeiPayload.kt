/*
 * Groups what an IMEI entry needs: heading texts, benefits, placeholder, scan-button label, input
 * formatter, hints and current value.
 */
package com.syverix.postad.internal.models.domain

import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * All ten fields are required with no defaults, so callers must supply each one.
 */
@Parcelize
data class ImeiPayload(
    val valueKey: String,
    val title: String,
    val subtitle: String,
    val benefits: List<String>,
    val placeholder: String,
    val scanButtonTitle: String,
    val formatter: InputFormatter,
    val hintTitle: String,
    val hints: List<String>,
    val value: String,
) : DomainModel
