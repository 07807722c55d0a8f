/*
 * Immutable key and label string pair, compared by value as a data class.
 */
package com.syverix.advertdetails.domain.model.cv

data class DrivingLicenseCategory(
    val key: String,
    val label: String,
)
