/*
 * Models each outcome of a credit application; being sealed, an exhaustive when over it must
 * handle all six cases.
 */
package com.syverix.creditapplication.domain.model

sealed class CreditApplicationResult {
    data class Success(val id: Int) : CreditApplicationResult()
    data class ValidationError(val errors: Map<String, List<String>>) : CreditApplicationResult()
    data object Duplicate : CreditApplicationResult()
    data class BankError(val message: String) : CreditApplicationResult()
    data object CanNotApply : CreditApplicationResult()
    /**
     * The message is null when none is given.
     */
    data class ServerError(val message: String? = null) : CreditApplicationResult()
}
