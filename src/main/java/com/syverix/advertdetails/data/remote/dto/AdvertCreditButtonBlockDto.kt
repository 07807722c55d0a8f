/*
 * Polymorphic AdvertBlockDto subclass that kotlinx.serialization picks when the discriminator
 * reads advert_btn_credit; absent keys decode as null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_btn_credit")
data class AdvertCreditButtonBlockDto(
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val url: String? = null,
) : AdvertBlockDto()
