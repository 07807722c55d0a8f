package com.syverix.stories

import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Story
import backend.StorySlide
import com.aldenex.compose.ScreenDriver
import com.syverix.inappwebview.ui.screen.InAppWebViewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.FeatureFlags
import tj.somon.somontj.di.module.KmpStoriesModule

/**
 * The stories of the home tab against the stories service's stand-in, for a user in the carousel's experiment: the promo story
 * shown on start, the carousel's stories, a story opened and marked viewed, and a story's blog link opened in the
 * in-app web view.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStoriesTest : BackendStandInTest() {

    private lateinit var activity: AppActivity

    /**
     * The app from its launcher in the carousel's experiment, once the carousel shows;
     * the promo story shown on start is closed.
     */
    private fun openHome() {
        // the carousel's experiment: the flag the SDK's service hands this user (a setting of the SDK's stand-in)
        FeatureFlags.set("ff_general_stories_carousel", "test")
        BackendServer.store.services.stories += Story("welcome", "Welcome offer", 1, listOf(StorySlide("Your first promotion is free")), promo = true)
        ScreenDriver.startProcess()
        // frames only as the looper's clock is advanced: otherwise the clock follows a slide's progress animation, and a
        // story viewer plays through and closes within one step of the looper
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        activity = Robolectric.buildActivity(AppActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup().get()
        // the promo story for everyone (added above) comes up on start, over the home, beside the carousel
        waitFor("the carousel's stories and the promo story") { "Sell faster" in it && "Your first promotion is free" in it }
        tapInViewer("story_viewer_close_btn")
        waitFor("the promo story to close") { "Your first promotion is free" !in it }
    }

    /** The Compose dialogs shown (the story viewers), newest last. */
    private fun dialogs(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun texts() = ScreenDriver.texts(activity) + dialogs().flatMap { screenTexts(it) }

    private fun waitFor(what: String, test: (List<String>) -> Boolean) = ScreenDriver.waitFor(activity, what) { test(texts()) }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /** The Compose nodes under [v]. */
    private fun nodes(v: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return views(v).filterIsInstance<ViewRootForTest>().flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Clicks the clickable around the node of the last shown story viewer that shows [text] or has tag [text]. */
    private fun tapInViewer(text: String) {
        var node = nodes(dialogs().last()).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.TestTag) == text || n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun tags() = nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    @Test
    fun promoThenCarouselStoriesShowAndAnOpenedOneIsMarkedViewed() {
        openHome()
        // the carousel: the showcase's stories in their order, none seen
        val texts = texts()
        assertTrue(texts.toString(), texts.indexOf("Car buying tips") in 0 until texts.indexOf("Sell faster"))
        assertTrue(tags().containsAll(listOf("home_stories_card_cars_unseen", "home_stories_card_sell_unseen")))

        ScreenDriver.click(activity, "Sell faster")
        waitFor("the story's first slide") { "Raise your advert to the top of its listing" in it && "My adverts" in it }
        tapInViewer("story_viewer_close_btn")
        waitFor("the viewer to close") { "Raise your advert to the top of its listing" !in it }
        waitFor("the story marked seen") { "home_stories_card_sell_seen" in tags() }
        assertTrue("home_stories_card_cars_unseen" in tags())
        assertEquals(setOf("sell"), KmpStoriesModule.provideStoriesViewedStorage(activity).getAllViewed())
    }

    @Test
    fun storysBlogLinkOpensInTheInAppWebView() {
        openHome()
        ScreenDriver.click(activity, "Car buying tips")
        waitFor("the story's slide") { "Read the article" in it }
        tapInViewer("Read the article")
        // the dialog the app's opener shows, and the web view it loads the link in
        var webView: WebView? = null
        ScreenDriver.waitUntil("an in-app web view") {
            val dialog = activity.supportFragmentManager.findFragmentByTag("InAppWebViewDialogTag") as? InAppWebViewDialog
            webView = dialog?.dialog?.window?.decorView?.let { views(it) }?.filterIsInstance<WebView>()?.firstOrNull()
            webView != null
        }
        assertEquals("https://blog.example/car-tips", shadowOf(webView).lastLoadedUrl)
    }
}
