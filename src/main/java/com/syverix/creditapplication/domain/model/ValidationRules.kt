package com.syverix.creditapplication.domain.model

/**
 * Правила валидации полей формы.
 */
data class ValidationRules(
    val clientName: FieldValidation,
    val clientPhoneNumber: PhoneValidation,
    val prepayment: PrepaymentValidation,
)
