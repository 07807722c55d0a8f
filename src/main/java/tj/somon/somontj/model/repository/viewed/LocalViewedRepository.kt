/*
 * Declares the read-only query for the ids of all locally stored viewed records.
 */
package tj.somon.somontj.model.repository.viewed

interface LocalViewedRepository {

    fun getAllViewedIds(): List<Int>
}
