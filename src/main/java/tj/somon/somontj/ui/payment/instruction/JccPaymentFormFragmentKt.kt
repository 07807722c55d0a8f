/*
 * Key, and bundle entry name, for the result JccPaymentFormFragment posts when it stops.
 */
package tj.somon.somontj.ui.payment.instruction

const val PAYMENT_CHECK_KEY = "payment_check_key"
