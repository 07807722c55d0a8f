/*
 * Runtime-retained javax.inject qualifier that separates one binding from others sharing its type.
 */
package tj.somon.somontj.retrofit

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME) annotation class PaymentUrl
