/*
 * Lists every input the credit application UI can raise as one sealed hierarchy, so a `when` over
 * it can be exhaustive. Payload-free cases are data objects, and cases that carry a value are data
 * classes.
 */
package com.syverix.creditapplication.ui

import com.syverix.creditapplication.domain.model.ClientType
import com.syverix.creditapplication.domain.model.Currency

internal sealed class CreditApplicationEvent {
    data object LoadForm : CreditApplicationEvent()
    data object RetryLoadForm : CreditApplicationEvent()

    data class SelectCurrency(val currency: Currency) : CreditApplicationEvent()
    /**
     * Holds the raw field text unparsed, so the handler must deal with empty or non-numeric input.
     */
    data class ChangePrepayment(val text: String) : CreditApplicationEvent()
    /**
     * The term is a plain Int, with no range check here.
     */
    data class SelectTerm(val term: Int) : CreditApplicationEvent()
    data class ChangeClientType(val clientType: ClientType) : CreditApplicationEvent()
    data class ChangeName(val name: String) : CreditApplicationEvent()
    data class ChangePhone(val phone: String) : CreditApplicationEvent()

    data object Continue : CreditApplicationEvent()
    data object Submit : CreditApplicationEvent()
    data object DismissResult : CreditApplicationEvent()

    data object NavigateBack : CreditApplicationEvent()
    data object Close : CreditApplicationEvent()
}
