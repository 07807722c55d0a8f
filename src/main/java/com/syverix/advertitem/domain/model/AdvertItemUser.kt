/*
 * Immutable value describing an advert's user: business and verified flags, optional logo and
 * names, header colour, and EmongoliaInfo details.
 */
package com.syverix.advertitem.domain.model

data class AdvertItemUser(
    val isBusinessUser: Boolean,
    val logo: String?,
    val name: String?,
    val companyName: String?,
    val legalName: String?,
    val isVerified: Boolean,
    val cardHeaderColour: String?,
    val emongoliaInfo: EmongoliaInfo?,
) {

}
