/*
 * Holds one immutable snapshot of the credit application screen, nesting a sub-state per section
 * beside the current step.
 */
package com.syverix.creditapplication.ui

import com.syverix.creditapplication.domain.model.CreditFormData

/**
 * Only strings has no default and must be supplied; formData defaults to null.
 */
internal data class CreditApplicationState(
    val strings: CreditApplicationStrings,
    val loading: LoadingState = LoadingState(),
    val calculator: CalculatorState = CalculatorState(),
    val contacts: ContactsState = ContactsState(),
    val result: ResultState = ResultState(),
    val formData: CreditFormData? = null,
    val currentStep: Step = Step.CALCULATOR,
)
