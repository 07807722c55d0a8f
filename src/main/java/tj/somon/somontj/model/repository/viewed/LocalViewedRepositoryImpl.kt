/*
 * Reads every stored Viewed row from Realm and returns just their ids.
 */
package tj.somon.somontj.model.repository.viewed

import tj.somon.somontj.model.Viewed
import tj.somon.somontj.realm.SafeRealm
import javax.inject.Inject

class LocalViewedRepositoryImpl @Inject constructor() : LocalViewedRepository {

    override fun getAllViewedIds(): List<Int> {
        return SafeRealm.get().realm().use {
            // The mapping runs inside use, so the ids are copied out before the Realm instance
            // closes.
            it.where(Viewed::class.java).findAll().map { viewed -> viewed.id }
        }
    }

}
