/*
 * Opens ReportActivity for one advert from the server store, checks the toolbar title, then taps
 * the toolbar's back arrow and waits for the activity to finish. The advert is saved to Realm by
 * id before the activity is built, and the same id goes into the intent as
 * AdActivity.EXTRA_AD_ITEM_ID.
 */
package tj.somon.somontj

import android.content.Intent
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.home.AppScreens

/** The old report screen, as the advert page opens it when the server offers no reasons to choose from. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest : BackendStandInTest() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun toolbarNamesTheScreenAndItsBackArrowCloses() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        // first throws NoSuchElementException if no advert in the store has this title, so the
        // test depends on the store's data holding it.
        val civic = BackendServer.store.ads.values.first { it.title == "Honda Civic 2018" }
        // the advert as the app keeps it in its local store
        SafeRealm.get().realm().use { realm -> realm.executeTransaction { it.insertOrUpdate(AdItem().apply { id = civic.id }) } }
        val intent = Intent(app, ReportActivity::class.java).putExtra(AdActivity.EXTRA_AD_ITEM_ID, civic.id)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Report this advert", toolbar.title)
        assertFalse(activity.isFinishing)
        // The navigation arrow is the toolbar's only ImageButton child; single() fails the test if
        // there are none or several.
        AppScreens.touch(toolbar.children.filterIsInstance<ImageButton>().single())
        // isFinishing was false just before the tap, so this wait passes only after the tap's
        // handler has closed the screen.
        ScreenDriver.waitUntil("the screen closed") { activity.isFinishing }
    }
}
