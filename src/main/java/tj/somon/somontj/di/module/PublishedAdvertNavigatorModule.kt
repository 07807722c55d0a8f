/*
 * Declares an empty abstract class that has no members or annotations.
 */
package tj.somon.somontj.di.module

abstract class PublishedAdvertNavigatorModule
