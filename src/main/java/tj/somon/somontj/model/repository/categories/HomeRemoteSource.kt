/*
 * Marker interface with no members, implemented by HomeRemoteRepository.
 */
package tj.somon.somontj.model.repository.categories

interface HomeRemoteSource
