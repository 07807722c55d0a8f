/*
 * Holds a point's latitude and longitude, compared by value.
 */
package com.syverix.advertdetails.domain.model.common

data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
