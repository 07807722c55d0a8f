/*
 * Declares CityRepository, an interface that has no members.
 */
package tj.somon.somontj.model.repository.city

interface CityRepository {
}
