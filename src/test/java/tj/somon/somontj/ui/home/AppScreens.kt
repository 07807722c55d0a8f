package tj.somon.somontj.ui.home

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertTrue
import com.aldenex.compose.ScreenDriver
import com.cloudinary.android.MediaManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.realm.Realm
import io.realm.RealmConfiguration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tj.somon.somontj.AppActivity

/** What the home, listing, search and favourites tests share: the app opened from its launcher, waiting, finding screens. */
object AppScreens {

    /**
     * The app's Application starts neither Cloudinary's MediaManager nor Fresco yet (nor Yandex Metrica in builds
     * before it did), while the adverts' interactor, the advert rows and the analytics call them; the tests start them
     * as the app's start would.
     */
    fun startSdks(context: Context) {
        runCatching { MediaManager.get() }.onFailure { MediaManager.init(context, mapOf("cloud_name" to "local")) }
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context)
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000")
            .withStatisticsSending(false).build())
    }

    /**
     * Opens the launcher's activity, as the user's tap on the app's icon does; on a fresh install, the local store
     * (the Realm stand-in, in memory, kept across the tests of a JVM) starts empty, as Robolectric starts the
     * preferences and files anew.
     */
    fun launch(freshInstall: Boolean = true): AppActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (freshInstall) Realm.deleteRealm(RealmConfiguration.Builder().build())
        startSdks(context)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
    }

    /**
     * A finger down and up on [view]'s middle, through its window as a device delivers it, once the view is drawn
     * (past the app's 2 s double-tap guard).
     */
    fun touch(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("${if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName} drawn ${view.width}x${view.height}", view.isShown && view.width > 1 && view.height > 1)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.rootView.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shared wait: runs the main looper while background work goes on, until [done]. */
    fun idleUntil(what: String, done: () -> Boolean) = ScreenDriver.waitUntil(what, done = done)

    /**
     * What reaches the main thread's handler for uncaught exceptions while [block] runs (a device would close the app);
     * [block] gets that list as it grows, to wait on.
     */
    fun thrownDuring(block: (List<Throwable>) -> Unit): List<Throwable> {
        val thrown = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try { block(thrown) } finally { Thread.currentThread().uncaughtExceptionHandler = null }
        return thrown
    }

    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    inline fun <reified T : Fragment> FragmentActivity.screen(): T? = fragments(this).filterIsInstance<T>().firstOrNull()

    /** The items of the lists (RecyclerViews with a Groupie adapter) in [view], in order. */
    fun listItems(view: View?): List<Item<*>> = when (view) {
        is RecyclerView -> (view.adapter as? GroupAdapter<*>)?.let { a -> (0 until a.itemCount).map { a.getItem(it) } }.orEmpty()
        is ViewGroup -> (0 until view.childCount).flatMap { listItems(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts (or, where empty, the hints) of the TextViews shown in [root], each with its place on the screen. */
    fun shownTexts(root: View): List<Pair<String, Rect>> = when {
        !root.isShown -> emptyList()
        root is TextView -> {
            val text = root.text?.toString()?.takeIf { it.isNotBlank() } ?: root.hint?.toString().orEmpty()
            val place = Rect()
            if (text.isNotBlank() && root.getGlobalVisibleRect(place)) listOf(text to place) else emptyList()
        }
        root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Fails when two texts shown in [root] are drawn over each other, naming them; returns the texts, top to bottom. */
    fun assertTextsApart(root: View): List<String> {
        val texts = shownTexts(root)
        val overlaps = texts.indices.flatMap { i -> (i + 1 until texts.size).map { texts[i] to texts[it] } }
            .filter { (a, b) -> Rect.intersects(a.second, b.second) }
        assertTrue("texts drawn over each other: " + overlaps.joinToString { (a, b) -> "'${a.first}' ${a.second} / '${b.first}' ${b.second}" },
            overlaps.isEmpty())
        return texts.sortedWith(compareBy({ it.second.top }, { it.second.left })).map { it.first }
    }

    /** Draws [activity]'s window as the user sees it to target/screens/[name].png (under `@GraphicsMode(NATIVE)`). */
    fun snapshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return File("target/screens/$name.png").apply { parentFile.mkdirs(); outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
