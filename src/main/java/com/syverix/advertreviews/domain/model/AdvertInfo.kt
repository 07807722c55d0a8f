/*
 * Immutable value holder for an advert; leadId and avatarUrl may be null.
 */
package com.syverix.advertreviews.domain.model

data class AdvertInfo(
    val id: Int,
    val ownerId: Int,
    val leadId: Int?,
    val title: String,
    val subtitle: String,
    val avatarUrl: String?
)
