/*
 * Feeds two JSON versions of the same advert id to Advertises.createOrUpdateAd and queries Realm,
 * showing that the second version updates the stored row instead of adding one.
 */
package tj.somon.somontj.realm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.model.AdItem

/** The app's local advert store: an advert as the server sends it, stored and found again by a query. */
@RunWith(RobolectricTestRunner::class)
class AdvertStoreTest {

    @Test
    fun advertFromTheServerIsStoredAndFoundByQuery() {
        Advertises.createOrUpdateAd(
            """{"id": 5, "title": "Bike", "user": {"id": 7, "name": "Anna"}, "all_images": ["http://127.0.0.1/1.jpg"]}"""
        )
        // The same id 5 arrives again with a new title and no images; a single row titled "Red
        // bike" must remain.
        Advertises.createOrUpdateAd("""{"id": 5, "title": "Red bike", "user": {"id": 7, "name": "Anna"}}""")

        SafeRealm.get().realm().use { realm ->
            val stored = realm.where(AdItem::class.java).equalTo("id", 5).findAll()
            assertEquals(1, stored.size)
            assertEquals("Red bike", stored.first()!!.title)
            // authorId comes from the nested user object's id (7), so a query for author 8 finds
            // nothing.
            assertEquals(7, stored.first()!!.authorId)
            assertNull(realm.where(AdItem::class.java).equalTo("authorId", 8).findFirst())
        }
    }
}
