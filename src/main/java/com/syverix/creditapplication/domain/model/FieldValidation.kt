/*
 * Length and required rules for a text field, with an error message for each rule.
 */
package com.syverix.creditapplication.domain.model

data class FieldValidation(
    val minLength: Int,
    val maxLength: Int,
    val required: Boolean,
    val errorRequired: String,
    val errorMin: String,
    val errorMax: String
)
