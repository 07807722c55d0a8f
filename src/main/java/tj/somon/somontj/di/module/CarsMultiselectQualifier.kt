/*
 * Qualifier annotation that tells apart Dagger bindings of one type; BINARY retention keeps it in
 * class files but hides it from runtime reflection.
 */
package tj.somon.somontj.di.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CarsMultiselectQualifier
