package tj.somon.somontj.ui.settings

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import backend.BackendServer
import com.syverix.bazaraki.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.waitFor
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.openMenu
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.prefs
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.primary
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.signIn
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.textsOnceShown
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.BackendStandInTest
import dagger.hilt.internal.GeneratedComponentManager
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl

/** The profile (the menu's deep link code 111) and its edit, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest : BackendStandInTest() {

    @After
    fun signOut() = AppSettings.clearLoginPreferences()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileShowsTheUserAndSavesTheEdit() {
        val anna = BackendServer.store.users[101]!!
        anna.email = "anna@example.org"
        signIn(anna)
        val (activity, nav) = openMenu({ it.processProfileDeeplink() }, R.id.profileFragment)
        // (the city shows once the app has loaded the cities, which a fresh start hasn't)
        val texts = textsOnceShown(activity, "Anna", "anna@example.org")
        assertTrue(texts.toString(), texts.containsAll(listOf("Anna", "anna@example.org")))
        // drawn: each label above its value, the name before the mail
        AppScreens.snapshot(activity, "profile")
        val drawn = AppScreens.assertTextsApart(activity.window.decorView)
        assertTrue(drawn.toString(), drawn.indexOf("Anna") < drawn.indexOf("anna@example.org"))

        fun toolbar() = primary(activity)!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        // the cities, as the app's categories screen loads them at its start: the form names the user's city from them
        var citiesLoaded = false
        ((activity.application as GeneratedComponentManager<*>).generatedComponent() as SingletonCImpl).cityInteractorProvider.get()
            .loadCities().subscribe { citiesLoaded = true }
        waitFor("the cities") { citiesLoaded }
        toolbar().menu.performIdentifierAction(R.id.edit, 0)
        waitFor("the edit screen") { (primary(activity) as? ProfileEditFragment)?.view != null }
        fun field(id: Int) = primary(activity)!!.requireView().findViewById<View>(id).findViewById<EditText>(R.id.text)
        waitFor("the user's name in the form") { field(R.id.name).text.toString() == "Anna" }
        // a blank name: the server refuses the edit, and the form shows its word under the name
        field(R.id.name).setText(" ")
        toolbar().menu.performIdentifierAction(R.id.save, 0)
        assertTrue(textsOnceShown(activity, "Enter your name").contains("Enter your name"))
        // drawn: the word seen under the name's field, above the next field, once it and the user's city are laid out
        waitFor("the user's city and the word in the form") {
            AppScreens.shownTexts(activity.window.decorView).map { it.first }.containsAll(listOf("Northfield", "Enter your name"))
        }
        AppScreens.snapshot(activity, "profile-edit")
        val form = AppScreens.shownTexts(activity.window.decorView).sortedBy { it.second.top }.map { it.first }
        assertTrue(form.toString(), form.indexOf("Enter your name") in 1 until form.indexOf("anna@example.org"))
        // the location line says what it is: its label right above the user's city
        assertTrue(form.toString(), form.indexOf("Location") in 0 until form.size - 1 && form[form.indexOf("Location") + 1] == "Northfield")
        assertEquals("Anna", anna.name)

        field(R.id.name).setText("Anna Lee")
        field(R.id.email).setText("lee@example.org")
        toolbar().menu.performIdentifierAction(R.id.save, 0)

        waitFor("the profile again") { (primary(activity) as? ProfileFragment)?.view != null }
        assertEquals("Anna Lee", anna.name)
        assertEquals("lee@example.org", anna.email)
        assertTrue(textsOnceShown(activity, "Anna Lee").contains("Anna Lee"))
    }

    /** From the profile, its edit screen's add-phone row: the phone screen, once the server's prefixes are in. */
    private fun openAddPhone() = openMenu({ it.processProfileDeeplink() }, R.id.profileFragment).also { (activity, nav) ->
        fun screen() = primary(activity)!!.requireView()
        screen().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.edit, 0)
        waitFor("the edit screen") { (primary(activity) as? ProfileEditFragment)?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the row ignores taps in the clock's first seconds
        screen().findViewById<View>(R.id.addPhone)!!.performClick()
        waitFor("the phone screen") { nav.currentDestination?.id == R.id.addNewPhoneFragment && primary(activity) is AddNewPhoneFragment }
        waitFor("the prefixes") { (screen().findViewById<Spinner>(R.id.spinner)!!.adapter?.count ?: 0) > 0 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anotherPhoneIsAddedWithTheCodeSentToIt() {
        val user = BackendServer.store.users[102]!!
        signIn(user)
        val (activity, _) = openAddPhone()
        fun screen() = primary(activity)!!.requireView()
        // the number after the server's prefix, as long as the prefix's format asks
        screen().findViewById<EditText>(R.id.phoneInput)!!.setText("0000000099")
        // drawn: the number's clear icon is seen beside it
        shadowOf(Looper.getMainLooper()).idle()
        AppScreens.snapshot(activity, "add-phone")
        val clear = screen().findViewById<View>(R.id.imageClear)!!
        assertTrue("${clear.width}x${clear.height}", clear.isShown && clear.width > 0 && clear.height > 0)
        val confirm = screen().findViewById<Button>(R.id.btnConfirm)!!
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        waitFor("the code screen") { primary(activity) is VerifyPhoneFragment }
        val code = BackendServer.store.issuedCode("+10000000099")!!
        screen().findViewById<EditText>(R.id.pinCode)!!.setText(code)

        waitFor("the phone added") { user.contactPhone == "+10000000099" }
        waitFor("the edit screen again") { (primary(activity) as? ProfileEditFragment)?.view != null }
    }

    @Test
    fun businessContactPhoneEditIsSaved() {
        val motors = BackendServer.store.users[102]!!
        signIn(motors)
        val (activity, _) = openMenu({ it.processProfileDeeplink() }, R.id.profileFragment)
        fun toolbar() = primary(activity)!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        toolbar().menu.performIdentifierAction(R.id.edit, 0)
        waitFor("the edit screen") { (primary(activity) as? ProfileEditFragment)?.view != null }
        fun field(id: Int) = primary(activity)!!.requireView().findViewById<View>(id).findViewById<EditText>(R.id.text)
        // a business account's form has the contact phone's field
        waitFor("the company in the form") { field(R.id.name).text.toString() == "City Motors" && field(R.id.contactPhone).isShown }
        field(R.id.contactPhone).setText("+10000000077")
        toolbar().menu.performIdentifierAction(R.id.save, 0)

        waitFor("the profile again") { (primary(activity) as? ProfileFragment)?.view != null }
        assertEquals("+10000000077", motors.contactPhone)
    }

    @Test
    fun sendAgainAfterTheCountdownAsksTheServerForANewCode() {
        val user = BackendServer.store.users[102]!!
        signIn(user)
        val issued = java.util.Collections.synchronizedList(mutableListOf<String>())
        BackendServer.store.log = { issued += it }
        val (activity, _) = openAddPhone()
        fun screen() = primary(activity)!!.requireView()
        screen().findViewById<EditText>(R.id.phoneInput)!!.setText("0000000099")
        screen().findViewById<Button>(R.id.btnConfirm)!!.performClick()
        waitFor("the code screen") { primary(activity) is VerifyPhoneFragment }
        waitFor("the first code") { issued.size == 1 }
        // the code didn't come: once the 60 s have run out, "send again" asks the server for a new one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val again = screen().findViewById<TextView>(R.id.textResendTimer)!!
        assertEquals(activity.getString(R.string.sendAgain), again.text.toString())
        assertTrue(again.isEnabled)
        again.performClick()
        waitFor("a new code sent") { issued.size == 2 }
        assertTrue(issued.toString(), issued.all { "10000000099" in it })
        // the new code adds the phone
        screen().findViewById<EditText>(R.id.pinCode)!!.setText(BackendServer.store.issuedCode("+10000000099")!!)
        waitFor("the phone added") { user.contactPhone == "+10000000099" }
    }

    @Test
    fun saveRefusedWithoutFieldErrorsLeavesTheFormOpen() {
        val anna = BackendServer.store.users[101]!!
        signIn(anna)
        val (activity, _) = openMenu({ it.processProfileDeeplink() }, R.id.profileFragment)
        fun toolbar() = primary(activity)!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        toolbar().menu.performIdentifierAction(R.id.edit, 0)
        waitFor("the edit screen") { (primary(activity) as? ProfileEditFragment)?.view != null }
        fun field(id: Int) = primary(activity)!!.requireView().findViewById<View>(id).findViewById<EditText>(R.id.text)
        waitFor("the user's name in the form") { field(R.id.name).text.toString() == "Anna" }
        val loading = ViewModelProvider(activity)[ProfileViewModel::class.java].loading
        waitFor("the form loaded") { loading.value == false }
        val shown = mutableListOf<Boolean>()
        loading.observe(activity) { shown += it }
        shown.clear()
        // the session ended on the server meanwhile (signed out elsewhere): the save is refused with an error body
        // that names no field of the form, and nothing is thrown on the main thread (a device would close the app)
        BackendServer.store.logout(prefs().token())
        val thrown = AppScreens.thrownDuring { thrown ->
            field(R.id.name).setText("Anna Lee")
            toolbar().menu.performIdentifierAction(R.id.save, 0)
            waitFor("the save answered") { thrown.isNotEmpty() || (true in shown && shown.last() == false) }
        }
        assertEquals(emptyList<Throwable>(), thrown)
        // the form stays, with what was typed
        assertTrue(primary(activity) is ProfileEditFragment)
        assertEquals("Anna Lee", field(R.id.name).text.toString())
        assertEquals("Anna", anna.name)
    }
}
