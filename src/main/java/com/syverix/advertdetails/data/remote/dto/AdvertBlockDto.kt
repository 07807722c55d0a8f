/*
 * Sealed root type for advert blocks, where the JSON view_type field selects which subclass to
 * decode.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "view_type")
public sealed class AdvertBlockDto
