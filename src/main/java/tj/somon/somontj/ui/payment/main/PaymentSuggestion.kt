/*
 * Immutable value for one payment suggestion: an id, display text and an Int value.
 */
package tj.somon.somontj.ui.payment.main

data class PaymentSuggestion(val id: String, val text: String, val value: Int)
