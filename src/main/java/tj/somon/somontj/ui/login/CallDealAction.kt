/*
 * Wraps the fragment's openCallDeal as a (String) -> Unit function value.
 */
package tj.somon.somontj.ui.login

class CallDealAction(private val receiver: LogInVerifyFragment) : Function1<String, Unit> {
    override fun invoke(phone: String) {
        receiver.openCallDeal(phone)
    }
}
