/*
 * Function-targeted marker annotation that is kept at runtime and carries no value.
 */
package tj.somon.somontj.presentation.common

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ViewModelKey
