/*
 * Phone rules: a pattern string and a required flag, each with its own error message.
 */
package com.syverix.creditapplication.domain.model

data class PhoneValidation(
    val pattern: String,
    val required: Boolean,
    val errorRequired: String,
    val errorFormat: String
)
