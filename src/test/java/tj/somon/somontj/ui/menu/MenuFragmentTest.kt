package tj.somon.somontj.ui.menu

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Transaction
import backend.User
import com.aldenex.compose.ScreenDriver
import com.google.gson.Gson
import com.syverix.bazaraki.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest
import tj.somon.somontj.deeplink.DeepLinkProcessor
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.startSdks
import tj.somon.somontj.ui.login.LogInActivityTest.Companion.waitFor
import java.util.Date

/**
 * The menu tab, opened as the app's deep links open it (DeepLinkProcessor: the splash, then the main screen's menu tab
 * with a screen code), for a user signed in as the app keeps a session: the login token in its preferences.
 */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()

        fun prefs() = PrefManager(ApplicationProvider.getApplicationContext(), Gson())

        /** Signs [user] in as the app does after login: a token the server issued, in the app's preferences. */
        fun signIn(user: User) = prefs().setLoginToken(BackendServer.store.tokenFor(user))

        /**
         * Starts the app from its launcher intent, then follows a menu deep link ([link], e.g. processSettingsDeepLink);
         * returns the activity and the menu tab's navigation once it shows [destination].
         */
        fun openMenu(link: (DeepLinkProcessor) -> Unit, destination: Int): Pair<AppActivity, NavController> {
            startSdks()
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val activity = Robolectric.buildActivity(AppActivity::class.java, launch).setup().get()
            waitFor("the main screen") { find(activity.supportFragmentManager) { it is tj.somon.somontj.ui.main.MainFlowFragment } != null }
            link(activity.deepLinkProcessor)
            var nav: NavController? = null
            waitFor("the menu's screen $destination") {
                nav = (find(activity.supportFragmentManager) { it.id == R.id.profileNavHostFragment } as? NavHostFragment)?.navController
                val shown = primary(activity)?.takeIf { it.view != null }?.javaClass?.name
                nav?.currentDestination?.id == destination && shown == (nav?.currentDestination as? FragmentNavigator.Destination)?.className
            }
            return activity to nav!!
        }

        /** The menu tab's screen on top. */
        fun primary(activity: AppActivity): Fragment? =
            (find(activity.supportFragmentManager) { it.id == R.id.profileNavHostFragment } as? NavHostFragment)
                ?.childFragmentManager?.primaryNavigationFragment

        fun find(fm: FragmentManager, match: (Fragment) -> Boolean): Fragment? =
            fm.fragments.firstOrNull(match) ?: fm.fragments.firstNotNullOfOrNull { if (it.isAdded) find(it.childFragmentManager, match) else null }

        /** What the screen shows once [expected] is among it, or when the wait runs out. */
        fun textsOnceShown(activity: android.app.Activity, vararg expected: String): List<String> {
            var texts = emptyList<String>()
            runCatching {
                waitFor("texts") {
                    texts = AppStartTest.screenTexts(activity.window.decorView)
                    expected.all { e -> texts.any { e in it } }
                }
            }
            return texts
        }

        /** [screen]'s toolbar stands at its top across its width with its title, and a finger on its arrow goes [back]. */
        fun arrowAtTheTopGoesBack(screen: View, back: () -> Boolean) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a frame lays the screen out
            val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
            assertTrue("toolbar \"${toolbar.title}\" at ${toolbar.top}, ${toolbar.width}x${toolbar.height} of ${screen.width}",
                toolbar.top == 0 && toolbar.height > 0 && toolbar.width == screen.width && !toolbar.title.isNullOrEmpty())
            AppScreens.touch(toolbar.children.filterIsInstance<ImageButton>().single())
            waitFor("back", back)
        }
    }

    @After
    fun signOut() = tj.somon.somontj.utils.AppSettings.clearLoginPreferences()

    @Test
    fun menuShowsTheUsersProfileAndAdCountsAndLogsOut() {
        val anna = BackendServer.store.users[101]!!
        val mine = BackendServer.store.ads.values.filter { it.userId == anna.id }
        mine.first().status = backend.Store.HIDDEN
        signIn(anna)
        val token = prefs().token()
        // the login link, for a signed-in user, stays on the menu
        val (activity, _) = openMenu({ it.processLoginDeepLink() }, R.id.menuFragment)
        // active of all adverts, and the wallet's balance
        val counts = "${mine.size - 1}/${mine.size}"
        val texts = textsOnceShown(activity, "Anna", counts)
        assertTrue(texts.toString(), texts.containsAll(listOf("Anna", anna.phone, counts, "0")))

        // Log out: the server forgets the session's token and the app its own
        (primary(activity) as MenuFragment).viewModel.processUIEvent(MenuEvent.ClearCredentials)
        waitFor("the logout") { prefs().token().isNullOrEmpty() }
        assertNull(BackendServer.store.userByToken(token))
    }

    @Test
    fun packagesLinkOpensTheUsersPackages() {
        val anna = BackendServer.store.users[101]!!
        val pack = BackendServer.store.packages.single { it.userId == anna.id }
        pack.adIds += BackendServer.store.ads.values.first { it.userId == anna.id }.id
        signIn(anna)
        val (activity, _) = openMenu({ it.processPackagesDeeplink() }, R.id.myPackagesFragment)
        // the package's name, service, expiry and use
        ScreenDriver.waitFor(activity, "the user's package") {
            it.containsAll(listOf("Top for 3 adverts", "Top", "Until ${BackendServer.store.day(pack.expires)}", "1 of 3 adverts used"))
        }
    }

    @Test
    fun valuationRowOpensTheValuationFlow() {
        signIn(BackendServer.store.users[101]!!)
        // the login link, for a signed-in user, stays on the menu
        val (activity, nav) = openMenu({ it.processLoginDeepLink() }, R.id.menuFragment)
        val row = activity.getString(R.string.widget_home_evaluation_property_valuation)
        ScreenDriver.waitFor(activity, "the valuation row") { row in it }
        ScreenDriver.click(activity, row)
        ScreenDriver.waitUntil("the valuation flow") { nav.currentDestination?.id == R.id.homeEvaluationFlowFragment }
    }

    @Test
    fun paymentsLinkListsTheUsersPayments() {
        val user = BackendServer.store.users[102]!!
        BackendServer.store.transactions += Transaction(9001, user.id, "Top for 3 days", "30.00", null, Date())
        BackendServer.store.transactions += Transaction(9002, user.id, "Wallet top-up", "50.00", null, Date(), "completed").apply { transferType = "credit" }
        signIn(user)
        val (activity, _) = openMenu({ it.processPaymentsDeepLink() }, R.id.paymentsFragment)
        assertTrue(textsOnceShown(activity, "Top for 3 days", "Wallet top-up").containsAll(listOf("Top for 3 days", "Wallet top-up")))

        // a finger swiping the list to the left turns to the next tab, the debits: that tab is marked and only debits show
        val content = primary(activity)!!.requireView().findViewById<ViewGroup>(R.id.paymentsContent)
        val at = IntArray(2).also { content.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                at[0] + content.width * (0.9f - 0.08f * step.coerceAtMost(10)), at[1] + content.height / 2f, 0))
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        }
        fun marked(n: SemanticsNode): List<String> = if (n.config.getOrNull(SemanticsProperties.Selected) == true)
            n.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } else n.children.flatMap(::marked)
        var tab = emptyList<String>()
        val texts = runCatching { ScreenDriver.waitFor(activity, "the debits", 30) {
            tab = marked((content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            tab == listOf("Payments debit") && "Wallet top-up" !in it
        } }.getOrElse { ScreenDriver.texts(activity) }
        assertEquals(listOf("Payments debit"), tab)
        assertTrue(texts.toString(), "Top for 3 days" in texts && "Wallet top-up" !in texts)
        arrowAtTheTopGoesBack(primary(activity)!!.requireView()) { primary(activity) is MenuFragment }
    }
}
