/*
 * Bundles the credit form's loaded data; every part except canApply may be null.
 */
package com.syverix.creditapplication.domain.model

data class CreditFormData(
    val canApply: Boolean,
    val existingApplication: ExistingApplication?,
    val advert: Advert?,
    val config: CreditConfig?,
    val uiTexts: UiTexts?,
    val validation: ValidationRules?
)
