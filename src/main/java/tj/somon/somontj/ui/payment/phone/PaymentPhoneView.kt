/*
 * Screen commands for phone payment: each replays to a reattached view as its latest call only,
 * except for field errors and opening the code step, which are not replayed.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.presentation.global.BaseMvpView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PaymentPhoneView: BaseMvpView {
    fun bindDescription(price: String)

    fun showProgress(visible: Boolean)

    @StateStrategyType(value = SkipStrategy::class)
    fun showFieldError(error: String)

    fun bindPhone(phone: String)
    fun bindPhonesPrefix(phonesPrefix: List<String>)
    fun showPhonesPrefixNoLoadMessage()

    /**
     * Skipped so that reattaching the view does not open the code step a second time.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun openCodePhone(data: PaymentPhoneCodeData)
}
