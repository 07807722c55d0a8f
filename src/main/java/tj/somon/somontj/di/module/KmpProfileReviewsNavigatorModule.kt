/*
 * Declares an empty abstract class with no members or annotations.
 */
package tj.somon.somontj.di.module

abstract class KmpProfileReviewsNavigatorModule
