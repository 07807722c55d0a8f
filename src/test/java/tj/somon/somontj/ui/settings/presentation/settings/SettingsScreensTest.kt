package tj.somon.somontj.ui.settings.presentation.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.ApiAccount
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.syverix.bazaraki.R
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.ui.about.AboutFragment
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.waitFor
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuFragment
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.startSdks
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.arrowAtTheTopGoesBack
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.find
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.openMenu
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.prefs
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.primary
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.signIn
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.textsOnceShown
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.settings.RemoveAccountActivity
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment
import tj.somon.somontj.utils.AppSettings

/**
 * The screens the settings lead to, for a signed-in user against the backend stand-in: the language choice (the
 * chosen one of the server's languages becomes the app's language and URL prefix), the theme sheet (the choice is kept), a
 * notification topic's sheet (a channel turned off on the server), and the menu's about screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest : BackendStandInTest() {

    private lateinit var activity: AppActivity

    /**
     * Signed out as each test starts, not as it ends: a request that the last test's app sends late then goes with the
     * token that stands (with none it got 401, whose broadcast logged out this test's app).
     */
    @Before
    fun signOut() = AppSettings.clearLoginPreferences()

    @After
    fun forgetLanguages() = ApiAccount.languages.clear()

    private fun view(id: Int): View = primary(activity)!!.requireView().findViewById(id)!!

    private fun openSettings() {
        signIn(BackendServer.store.users[102]!!)
        activity = openMenu({ it.processSettingsDeepLink() }, R.id.settingsFragment).first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // rows ignore taps in the clock's first seconds
    }

    @Test
    fun chosenLanguageBecomesTheAppsPrefixAndTheChosenThemeIsKept() {
        ApiAccount.languages += listOf(Triple("en", "", "English"), Triple("ru", "ru", "Russian"))
        openSettings()
        waitFor("the language row") { view(R.id.textSelectLanguages).isShown }
        view(R.id.textSelectLanguages).performClick()
        waitFor("the languages") { (primary(activity) as? SelectLanguageFragment)?.view != null }
        PostTestSupport.giveListsALayoutManager(activity)
        textsOnceShown(activity, "Russian")
        PostTestSupport.click(activity, "Russian")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view(R.id.btnSave).performClick()
        waitFor("the settings again") { primary(activity) is SettingsFragment && primary(activity)!!.view != null }
        assertEquals("ru", prefs().getLanguagePrefix())
        assertEquals("ru", prefs().getLanguage())
        waitFor("the language's name") { (view(R.id.textSelectLanguagesValue) as TextView).text.toString() == "Russian" }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view(R.id.textSelectTheme).performClick()
        waitFor("the theme sheet") { find(activity.supportFragmentManager) { it is ChangeThemeBottomSheetFragment }?.view != null }
        val sheet = find(activity.supportFragmentManager) { it is ChangeThemeBottomSheetFragment } as ChangeThemeBottomSheetFragment
        sheet.requireView().findViewById<RadioButton>(R.id.radioDark).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs().getThemeModeCode())
    }

    @Test
    fun themeSheetOpenWhenTheScreenTurnsClosesInsteadOfCrashing() {
        ShadowChoreographer.setPaused(false) // Robolectric's recreate() finds no window root while frames wait for the clock
        openSettings()
        view(R.id.textSelectTheme).performClick()
        waitFor("the theme sheet") { find(activity.supportFragmentManager) { it is ChangeThemeBottomSheetFragment }?.view != null }
        activity.recreate() // as a turn of the device does: the sheet is made again from the saved state
        shadowOf(Looper.getMainLooper()).idle()
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as AppActivity
        waitFor("the settings again") { primary(turned) is SettingsFragment && primary(turned)!!.view != null }
        // its choice could no longer reach the settings: it is gone, and the theme row opens it again
        assertTrue(find(turned.supportFragmentManager) { it is ChangeThemeBottomSheetFragment } == null)
    }

    @Test
    fun topicSheetTurnsTheTopicsChannelOffOnTheServer() {
        openSettings()
        view(R.id.textNotifications).performClick()
        waitFor("the notification settings") { primary(activity) is NotificationsFragment }
        textsOnceShown(activity, "New messages")
        PostTestSupport.click(activity, "New messages")
        val sheet = { find(activity.supportFragmentManager) { it is TopicBottomSheetFragment } as? TopicBottomSheetFragment }
        waitFor("the topic sheet") { sheet()?.dialog?.isShowing == true }
        // the sheet's own E-mail row (the screen below has one too)
        val root = sheet()!!.requireDialog().window!!.decorView
        var node: SemanticsNode? = null
        waitFor("the sheet's channels") {
            node = composeRoots(root).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, "E-mail") }
            node != null
        }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node!!.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        val user = BackendServer.store.users[102]!!
        waitFor("the topic's e-mail off") { user.notificationsOff.isNotEmpty() }
        assertEquals(setOf("1:email"), user.notificationsOff)
    }

    @Test
    fun notificationSettingsRetryAfterAFailedLoadShowsTheTopics() {
        openSettings()
        val port = java.net.URI(BackendServer.address).port
        BackendServer.stop() // the server out of reach: the settings' load fails
        view(R.id.textNotifications).performClick()
        waitFor("the notification settings") { primary(activity) is NotificationsFragment }
        val error = activity.getString(R.string.common_error_title)
        assertTrue(textsOnceShown(activity, error).any { error in it })
        BackendServer.start(port) // back, with a fresh store: the same user signs in to it
        signIn(BackendServer.store.users[102]!!)
        PostTestSupport.click(activity, activity.getString(R.string.common_error_btn))
        assertTrue(textsOnceShown(activity, "New messages").any { "New messages" in it })
    }

    @Test
    fun languagesReloadAfterAFailedLoadAreListed() {
        ApiAccount.languages += listOf(Triple("en", "", "English"), Triple("ru", "ru", "Russian"))
        openSettings()
        waitFor("the language row") { view(R.id.textSelectLanguages).isShown }
        // an hour later (the app keeps the server's settings for one hour), with the server out of reach: the languages'
        // load fails
        ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("remote_setting_spref", 0)
            .edit().putLong("last_settings_update_time", System.currentTimeMillis() - 2 * 3_600_000L).commit()
        val port = java.net.URI(BackendServer.address).port
        BackendServer.stop()
        view(R.id.textSelectLanguages).performClick()
        waitFor("the languages") { (primary(activity) as? SelectLanguageFragment)?.view != null }
        PostTestSupport.giveListsALayoutManager(activity)
        val error = activity.getString(R.string.common_error_title)
        assertTrue(textsOnceShown(activity, error).any { error in it })
        BackendServer.start(port) // back, with a fresh store: the same user signs in to it
        signIn(BackendServer.store.users[102]!!)
        PostTestSupport.click(activity, activity.getString(R.string.common_error_btn))
        assertTrue(textsOnceShown(activity, "Russian").any { "Russian" in it })
    }

    @Test
    fun aboutScreenShowsTheAppsVersion() {
        signIn(BackendServer.store.users[102]!!)
        activity = openMenu({ it.processLoginDeepLink() }, R.id.menuFragment).first
        (primary(activity) as MenuFragment).viewModel.processUIEvent(MenuEvent.OnMenuItemClick(MenuItem.ABOUT_APP))
        waitFor("the about screen") { (primary(activity) as? AboutFragment)?.view != null }
        val texts = textsOnceShown(activity, "26.9.1")
        assertTrue(texts.toString(), texts.any { "26.9.1" in it } && texts.any { "2609001" in it })
        arrowAtTheTopGoesBack(primary(activity)!!.requireView()) { primary(activity) is MenuFragment }
    }

    /** The legacy settings' delete row starts this intent (nothing in the app starts those settings now). */
    @Test
    fun removeAccountShowsItsArrowAtTheTopAndTheArrowCloses() {
        signIn(BackendServer.store.users[102]!!)
        startSdks()
        val remove = Robolectric.buildActivity(RemoveAccountActivity::class.java,
            RemoveAccountActivity.getStartIntent(ApplicationProvider.getApplicationContext())).setup().get()
        arrowAtTheTopGoesBack(remove.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) { remove.isFinishing }
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v.also { it.measureAndLayoutForTest() })
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(n: SemanticsNode, text: String): SemanticsNode? =
        n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            ?: n.children.firstNotNullOfOrNull { find(it, text) }
}
