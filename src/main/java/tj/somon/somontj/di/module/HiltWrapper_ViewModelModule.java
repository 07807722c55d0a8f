/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package tj.somon.somontj.di.module;

public final class HiltWrapper_ViewModelModule {}
