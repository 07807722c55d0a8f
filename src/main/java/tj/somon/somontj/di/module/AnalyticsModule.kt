/*
 * Declares an empty public interface with no members or companion providers.
 */
package tj.somon.somontj.di.module

public interface AnalyticsModule
