package com.aldenex.compose

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.ProcessStart
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Test helper (no product code): drives an activity's screens under Robolectric as a user would, reading and clicking
 * what its window and its shown dialogs (bottom sheets) hold.
 */
object ScreenDriver {

    /** The activity's window, then the windows of the dialog fragments it shows (last shown last). */
    fun windows(activity: Activity): List<View> {
        val out = mutableListOf(activity.window.decorView)
        fun dialogs(fm: FragmentManager): Unit = fm.fragments.forEach { f ->
            if (f is DialogFragment && f.dialog?.isShowing == true) f.dialog?.window?.decorView?.let { out += it }
            if (f.isAdded) dialogs(f.childFragmentManager)
        }
        (activity as? FragmentActivity)?.let { dialogs(it.supportFragmentManager) }
        return out
    }

    fun texts(activity: Activity): List<String> = windows(activity).flatMap { screenTexts(it) }

    /**
     * Runs the main looper for 100 ms and the frames then due. Snapshot changes made outside a composition are announced first, as Compose's
     * test rule does: the announcer Compose starts once per process runs on the first test's main looper, which
     * Robolectric resets between tests, so later tests' screens would not recompose otherwise.
     */
    fun idle() {
        Snapshot.sendApplyNotifications()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        // then the frames that the last tasks asked for (a layout, a composition), as a device draws them next; a few
        // at most while an animation runs on (frames come as the test moves the clock: TestFrameClock)
        repeat(FRAMES) {
            val wait = ShadowChoreographer.getNextVsyncTimeNanos() - SystemClock.uptimeMillis() * 1_000_000
            if (wait <= 0) return
            looper.idleFor(Duration.ofNanos(wait))
        }
    }

    private const val FRAMES = 10

    /** How long a wait may take: generous, for a loaded machine, since a wait that holds ends at once. */
    const val WAIT_SECONDS = 120

    /** Runs the main looper while background work goes on, until [done] holds, or fails after [seconds] naming [what]. */
    fun waitUntil(what: String, seconds: Int = WAIT_SECONDS, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            idle()
            Thread.sleep(50)
        }
    }

    /** Advances the main looper until [test] holds for the texts on screen, or fails after [seconds] with what shows. */
    fun waitFor(activity: Activity, what: String, seconds: Int = WAIT_SECONDS, test: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            idle()
            texts = texts(activity)
            if (test(texts)) return texts
            Thread.sleep(50)
        }
        throw AssertionError("$what; the screen shows $texts")
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest && v.isShown) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.takeIf { it.visibility == View.VISIBLE }?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty())

    private fun views(v: View): List<View> = if (!v.isShown) emptyList() else
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun composeNodes(activity: Activity) = windows(activity).flatMap { composeRoots(it) }
        .flatMap { r -> r.measureAndLayoutForTest(); nodes(r.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Clicks the nearest clickable Compose node (by text or content description) or view that shows [text], once it is
     * enabled; the topmost window's (a shown sheet's) first.
     */
    fun click(activity: Activity, text: String) {
        val deadline = System.currentTimeMillis() + WAIT_SECONDS * 1000L
        while (true) {
            for (w in windows(activity).reversed()) {
                var node = composeRoots(w).flatMap { r -> r.measureAndLayoutForTest(); nodes(r.semanticsOwner.unmergedRootSemanticsNode) }
                    .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
                while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                if (node != null && node.config.getOrNull(SemanticsProperties.Disabled) == null) {
                    node.config[SemanticsActions.OnClick].action!!.invoke()
                    return
                }
                var view: View? = views(w).firstOrNull { it is TextView && it.text.toString() == text }
                while (view != null && !view.isClickable) view = view.parent as? View
                if (view != null && view.isEnabled) {
                    view.performClick()
                    return
                }
            }
            if (System.currentTimeMillis() > deadline) throw AssertionError("no enabled clickable '$text' on screen: ${texts(activity)}")
            idle()
        }
    }

    /** What the text fields on screen show (after their visual transformation). */
    fun fieldTexts(activity: Activity): List<String> =
        composeNodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Whether the clickable that shows [text] is disabled. */
    fun nodeDisabled(activity: Activity, text: String): Boolean {
        var node = composeNodes(activity).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!.config.getOrNull(SemanticsProperties.Disabled) != null
    }

    /** Types [value] into the [index]th text field on screen (Compose fields first, then EditTexts). */
    fun type(activity: Activity, index: Int, value: String) {
        val fields = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        if (index < fields.size) {
            fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            return
        }
        val edits = windows(activity).flatMap { views(it) }.filterIsInstance<EditText>()
        edits.getOrNull(index - fields.size)?.setText(value) ?: throw AssertionError("no text field #$index")
    }

    /**
     * What a new process has: the manifest's content providers started (ProcessStart), and Compose's main-thread
     * dispatcher free to schedule. That dispatcher is made once per JVM; when Robolectric clears the main looper after
     * a test while the dispatcher has a run scheduled on it, its "scheduled" flags stay set and no coroutine of a later
     * test's compositions (collectAsState, LaunchedEffect) would run. And a device that has been up for a while:
     * Robolectric's clock starts near zero, where the app's double-tap guards (no click within 2 s of the "last" one,
     * at time 0) would drop the first clicks.
     */
    fun startProcess() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        ProcessStart.startProviders()
        releaseComposeDispatcher()
    }

    /** Clears the dispatcher's "scheduled" flags; also called before each test's application (FreshComposeDispatcher). */
    fun releaseComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }

    /** The app from its launcher intent against the backend stand-in, once the main screen's tabs show. */
    fun launchApp(): AppActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        startProcess()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(AppActivity::class.java, launch).setup().get()
        val menu = activity.getString(com.syverix.bazaraki.R.string.main_tab_menu)
        waitFor(activity, "the main screen shows its tabs") { menu in it }
        return activity
    }

    /** The home tab's router, as the screens inside it reach it (activity-scoped CategoriesViewModel). */
    fun homeRouter(activity: FragmentActivity) = ViewModelProvider(activity)[CategoriesViewModel::class.java].router
}
