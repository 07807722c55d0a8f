/*
 * Declares an empty interface that has no members or annotations.
 */
package tj.somon.somontj.di.module

interface RepositoryModule
