/*
 * Holder for navigation actions out of the phone payment screen, defining none.
 */
package tj.somon.somontj.ui.payment.phone

class PaymentPhoneFragmentDirections private constructor() {
    companion object {

    }
}
