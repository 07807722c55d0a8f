/*
 * Has the same fields as the "askwire_analysis" block, but its serial name "askwire_top" makes the
 * two decode to different classes.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("askwire_top")
data class AskwireTopBlockDto(
    val title: String? = null,
    val description: String? = null,
    val button: String? = null,
) : AdvertBlockDto()
