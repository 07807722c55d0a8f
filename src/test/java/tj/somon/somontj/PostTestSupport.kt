package tj.somon.somontj

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.cloudinary.android.MediaManager
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.utils.AppSettings

/** What the post and edit tests share: a signed-in session, the SDKs the screens call, and reading and tapping the screen. */
object PostTestSupport {

    /**
     * Cloudinary's MediaManager, Fresco and Yandex Metrica, which the post and edit screens, their pictures and their
     * analytics call: the app's Application doesn't start them all yet, so the tests start any it left out, as the
     * app's start would. Also wakes Compose (see [wakeCompose]).
     */
    fun startSdks(context: Context) {
        wakeCompose()
        runCatching { MediaManager.get() }.onFailure { MediaManager.init(context, mapOf("cloud_name" to "local")) }
        if (!com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()) com.facebook.drawee.backends.pipeline.Fresco.initialize(context)
        runCatching {
            YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000")
                .withStatisticsSending(false).build())
        }
    }

    /**
     * Compose's main-thread dispatcher is one per process. A test that ends while it waits for a frame leaves it waiting
     * for good, because Robolectric drops the main looper's queue between tests, and every later Compose screen stays
     * blank. This posts its frame and trampoline callbacks again (running them once more is harmless).
     */
    fun wakeCompose() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        synchronized(field("lock").get(dispatcher)!!) {
            if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }

    /** Stores the session the app keeps after a login: the token the backend stand-in issued and the profile id. */
    @Suppress("DEPRECATION")
    fun signIn(context: Context, userId: Int) {
        AppSettings.initialize(context)
        PrefManager(context, com.google.gson.Gson()).setLoginToken(BackendServer.store.tokenFor(BackendServer.store.users[userId]!!))
        AppSettings.setProfileId(userId)
    }

    /**
     * Runs the main looper until [done] holds for the texts on [activity]'s screen and its dialogs (or the shared wait
     * runs out) and returns them.
     * Each round asks the Compose roots for a layout pass, which Robolectric runs on the next frame.
     */
    fun settle(activity: Activity, what: String, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        try {
            ScreenDriver.waitUntil(what) {
                texts = windows(activity).flatMap { AppStartTest.screenTexts(it) }
                done(texts).also { if (!it) composeRoots(activity).forEach { root -> root.view.requestLayout() } }
            }
            return texts
        } catch (timedOut: AssertionError) {}
        assertTrue("$what; the screen shows $texts", done(texts))
        return texts
    }

    /**
     * Many rebuilt layouts give their lists no app:layoutManager, so the lists show nothing: this gives each list on
     * [activity]'s screen without one the vertical LinearLayoutManager, until the layouts name it.
     */
    fun giveListsALayoutManager(activity: Activity) {
        fun walk(v: View) {
            if (v is androidx.recyclerview.widget.RecyclerView && v.layoutManager == null) {
                v.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(v.context)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows(activity).forEach { walk(it) }
    }

    /** Taps the clickable element that shows [text]: a view, or else a Compose node. */
    fun click(activity: Activity, text: String) {
        fun view(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is android.widget.TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { view(v.getChildAt(it)) }
            else -> null
        }
        var v = windows(activity).firstNotNullOfOrNull { view(it) }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        if (v != null) {
            // Rows and buttons take one tap per 2 s of the device's clock since boot (SingleClickListener), which
            // Robolectric starts near 0: let that time pass first, as it has on any device.
            val sinceBoot = android.os.SystemClock.elapsedRealtime()
            if (sinceBoot < 2_500) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_500 - sinceBoot))
            v.performClick()
            return
        }
        val node = find(activity) { it.texts().contains(text) } ?: throw AssertionError("no \"$text\" on screen")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        requireNotNull(n?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "\"$text\" is not clickable" }.invoke()
    }

    /** Types [value] into the text field whose hint or label is [hint]. */
    fun type(activity: Activity, hint: String, value: String) {
        val node = find(activity) { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                n.allTexts().any { it == hint }
        } ?: throw AssertionError("no field \"$hint\" on screen")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }

    private fun find(activity: Activity, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun walk(n: SemanticsNode): SemanticsNode? = if (match(n)) n else n.children.firstNotNullOfOrNull { walk(it) }
        return composeRoots(activity).firstNotNullOfOrNull { root ->
            root.measureAndLayoutForTest()
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    private fun composeRoots(activity: Activity): List<ViewRootForTest> {
        fun walk(v: View): List<ViewRootForTest> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return windows(activity).flatMap { walk(it) }
    }

    /** The activity's window and, above it, the dialogs it shows (bottom sheets), top first. */
    private fun windows(activity: Activity): List<View> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
            activity.window.decorView
}
