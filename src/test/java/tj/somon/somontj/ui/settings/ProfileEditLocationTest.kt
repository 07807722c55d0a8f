package tj.somon.somontj.ui.settings

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import backend.BackendServer
import com.syverix.bazaraki.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.ui.city.ChoosePlaceFragment
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.waitFor
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.openMenu
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.primary
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.signIn
import tj.somon.somontj.utils.AppSettings

/** The place picker (ChoosePlaceFragment) as the profile's edit opens it: the chosen place is saved with the profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditLocationTest : BackendStandInTest() {

    /**
     * JUnit runs this after each test, even a failed one, so the sign-in stored by signIn does not
     * remain for later tests.
     */
    @After
    fun signOut() = AppSettings.clearLoginPreferences()

    @Test
    fun chosenCityAndDistrictAreSavedOnTheServer() {
        val anna = BackendServer.store.users[101]!!
        signIn(anna)
        val (activity, nav) = openMenu({ it.processProfileDeeplink() }, R.id.profileFragment)
        fun screen() = primary(activity)!!.requireView()
        // The menu item's action is triggered directly, without drawing or tapping the toolbar.
        screen().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.edit, 0)
        waitFor("the edit screen") { (primary(activity) as? ProfileEditFragment)?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the row ignores taps in the clock's first seconds
        screen().findViewById<View>(R.id.layoutLocation)!!.performClick()
        // Waits on both the nav destination and the picker's view, so the texts searched next
        // belong to a laid-out picker.
        waitFor("the place picker") { nav.currentDestination?.id == R.id.choosePlaceFragment && (primary(activity) as? ChoosePlaceFragment)?.view != null }

        // the server's cities; a city with districts opens its districts, and a district closes the picker
        PostTestSupport.settle(activity, "the cities") { "Southport" in it }
        PostTestSupport.click(activity, "Southport")
        PostTestSupport.settle(activity, "the districts") { "Harbour" in it }
        PostTestSupport.click(activity, "Harbour")
        waitFor("the edit screen again") { (primary(activity) as? ProfileEditFragment)?.view != null }
        screen().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.save, 0)

        // The profile screen coming back is the sign that the save has been answered, so the
        // server's record is read only after it.
        waitFor("the profile again") { (primary(activity) as? ProfileFragment)?.view != null }
        // Compared as one pair, so a failure shows both the stored city and the stored district.
        assertEquals(2 to 201, anna.city to anna.district)
    }
}
