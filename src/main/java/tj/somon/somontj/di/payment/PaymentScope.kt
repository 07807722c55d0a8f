package tj.somon.somontj.di.payment

import javax.inject.Scope

/**
 * Lives as long as one PaymentComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentScope
