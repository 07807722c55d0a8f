/*
 * Runtime qualifier that marks the injected String used as the payment service base URL.
 */
package tj.somon.somontj.toothpick.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentApiUrl
