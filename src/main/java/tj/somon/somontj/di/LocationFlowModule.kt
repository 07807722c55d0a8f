/*
 * Declares an empty interface with no members, providers or companion object.
 */
package tj.somon.somontj.di

interface LocationFlowModule
