/*
 * Carries an advert's id, title, price, currency code and optional fuel type.
 */
package com.syverix.creditapplication.domain.model

data class Advert(
    val id: Int,
    val title: String,
    val price: Double,
    val currency: String,
    val fuelType: Int?
)
