package tj.somon.somontj

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.data.room.RoomAppDatabase

/**
 * The program's start, as the README's start command runs it: the manifest's launcher intent opens AppActivity under
 * the manifest's Application, against the backend stand-in on this machine; what the screen shows is printed, and the
 * stand-in's category tree lands in the local database.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()

        /**
         * Texts of the views and of the Compose nodes on screen, in order. Compose lays out pending changes in its draw
         * pass, which Robolectric doesn't run, so each Compose root is measured and laid out first, as Compose's test
         * rule does.
         */
        fun screenTexts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
            if (view.visibility != View.VISIBLE) return into
            if (view is ViewRootForTest) {
                view.measureAndLayoutForTest()
                collect(view.semanticsOwner.unmergedRootSemanticsNode, into)
            }
            if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) screenTexts(view.getChildAt(i), into)
            return into
        }

        private fun collect(node: SemanticsNode, into: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
            node.children.forEach { collect(it, into) }
        }
    }

    @Test
    fun launcherOpensTheHomeTabWithTheServersAdverts() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(context is Application)
        ProcessStart.startProviders()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(AppActivity::class.java, launch).setup().get()
        val titles = BackendServer.store.ads.values.map { it.title }
        var texts = emptyList<String>()
        try {
            ScreenDriver.waitUntil("the server's adverts") { texts = screenTexts(activity.window.decorView); texts.any { it in titles } }
        } catch (timedOut: AssertionError) {}
        println("The screen shows:\n" + texts.joinToString("\n") { "  $it" })
        assertTrue(texts.toString(), texts.any { it in titles })
        // the home screen's category tree reaches the local database, as on a device with a network
        val categories = RoomAppDatabase.build(context).categoryDao()
        val ids = BackendServer.store.categories.map { it.id }
        ScreenDriver.waitUntil("the category tree in the local database") {
            categories.getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.id }.containsAll(ids)
        }
    }
}
