/*
 * Drives the consent WebView manager under Robolectric. Each test starts a load with a use case,
 * then acts as the page by calling the JavaScript bridge registered on the WebView, or lets the
 * main looper's clock run past the timeout. The delegate fixture writes each report into heard,
 * and the load's completion callback adds to results. Assertions compare both lists and the shared
 * preferences the manager writes. The delegate is set before WebViewContainer builds the WebView,
 * so the view the tests inspect is the one the manager loads into.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.webkit.WebView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The consent SDK's web view manager: it loads the consent page in the consent layer's WebView, hears the page
 * through its JavaScript bridge, keeps the consent the page reports and completes each load once (or by timeout).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewManagerTest {

    /**
     * setup() brings the activity to resumed. It is the context for both the preferences service
     * and the WebView container.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val manager = WebViewManager(CMPUserPreferencesService(activity))
    /**
     * Holds one entry per delegate callback, in order, so whole lists can be compared. Consent
     * entries print only the vendors map.
     */
    private val heard = mutableListOf<String>()
    /**
     * Gets one entry per completed load. The tests check that each load adds exactly one.
     */
    private val results = mutableListOf<Result<Boolean>>()
    private val webView: WebView

    init {
        manager.delegate = object : WebViewManagerDelegate {
            override val onClickLinkCallback: OnClickLinkCallback? = null
            override fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any?>) {
                heard += "consent ${jsonObject["vendors"]}"
            }
            override fun didReceiveOpenMessage() {
                heard += "open"
            }
            override fun didReceiveError(error: String) {
                heard += "error $error"
            }
        }
        // The WebView is the container's first child. page() and every shadow assertion go through
        // this one instance.
        webView = WebViewContainer(manager).createContainer(activity).getChildAt(0) as WebView
    }

    /**
     * Every load uses the same URL, so lastLoadedUrl assertions compare against this literal. Only
     * the import use case passes a consent string.
     */
    private fun load(useCase: UseCase, consent: String? = null) {
        manager.loadConsentURL("https://consent.example/delivery/app?id=1", useCase, consent) { results += it }
    }

    /** The page calls the bridge the manager registered, as its injected script does. */
    private fun page(type: String, message: String) {
        (shadowOf(webView).getJavascriptInterface("AndroidSDK") as WebViewManager.JavaScriptInterface).postMessage(type, message)
        // Idling runs whatever the bridge handed to the main looper, so heard and results reflect
        // the message before page() returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun consentFromThePageIsKeptAndCompletesTheLoad() {
        load(UseCase.VERIFY_CONSENT_ON_INITIALIZE)
        assertEquals("https://consent.example/delivery/app?id=1", shadowOf(webView).lastLoadedUrl)
        // Robolectric does not fire client callbacks on its own. Calling onPageFinished by hand is
        // what makes the manager evaluate the initCMP call with an empty object.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertEquals("window.initCMP && window.initCMP({});", shadowOf(webView).lastEvaluatedJavascript)

        // The vendors object reaches the delegate as a Map, whose toString reads {s1=true,
        // s2=false}. This use case completes the load with false.
        page("consent", """{"cmpString": "CO-abc", "vendors": {"s1": true, "s2": false}}""")
        assertEquals(listOf(Result.success(false)), results)
        assertEquals(listOf("consent {s1=true, s2=false}"), heard)
        val saved = activity.getSharedPreferences("cmp_sdk_preferences", Context.MODE_PRIVATE).getString("consent_data", null)
        // The whole JSON is saved under consent_data with no space after colons. It is checked by
        // substrings, so key order does not matter.
        assertTrue(saved, saved!!.contains("\"cmpString\":\"CO-abc\"") && saved.contains("\"s2\":false"))

        // the load is complete: a later message reaches the delegate but completes nothing again
        page("error", "late")
        // Completion fires once per load, so results stays at one entry.
        assertEquals(1, results.size)
        assertEquals("error late", heard.last())
    }

    @Test
    fun pageAskingToOpenTheLayerAnswersByUseCase() {
        load(UseCase.CHECK_CONSENT)
        // For CHECK_CONSENT an open message completes the load with true, and the delegate hears
        // nothing.
        page("open", "true")
        assertEquals(listOf(Result.success(true)), results)
        assertTrue("a check only answers", heard.isEmpty())

        load(UseCase.IMPORT_CONSENT, consent = "CO\"x")
        // The import use case injects its consent when the page starts. The quote in CO"x is
        // escaped in the JavaScript literal as "CO\"x".
        shadowOf(webView).webViewClient.onPageStarted(webView, shadowOf(webView).lastLoadedUrl, null)
        assertEquals("window.cmp_importconsent = \"CO\\\"x\";", shadowOf(webView).lastEvaluatedJavascript)
        page("open", "true")
        // The same open message now completes with false and also reaches the delegate.
        assertEquals(Result.success(false), results.last())
        assertEquals(listOf("open"), heard)
    }

    @Test
    fun silentPageFailsTheLoadAfterTheTimeout() {
        load(UseCase.CHECK_CONSENT)
        // At 2900 ms, still under the 3000 ms timeout, nothing has completed. Another 200 ms
        // brings the clock to 3100 ms, past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertTrue(results.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The failure's message names the timeout, and the delegate's error carries the same text.
        assertEquals("WebView connection timeout after 3000ms", results.single().exceptionOrNull()!!.message)
        assertEquals(listOf("error WebView connection timeout after 3000ms"), heard)
        // A load that timed out stores no cmp_string.
        assertNull(activity.getSharedPreferences("cmp_sdk_preferences", Context.MODE_PRIVATE).getString("cmp_string", null))
    }
}
