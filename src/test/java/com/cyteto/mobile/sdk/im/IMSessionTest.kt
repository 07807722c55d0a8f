/*
 * Robolectric tests of the messenger (IM) verification flow. The first test hands the login
 * activity's results to IMService and checks what the verificationResult LiveData delivers. The
 * second starts a JDK HttpServer on loopback as the authorization endpoint and points the
 * IPConfiguration singleton at it. It then drives the session repository's completeSession through
 * the no-session, known-session and unknown-session cases, reading each LiveData result with
 * await.
 */
package com.cyteto.mobile.sdk.im

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import com.aldenex.compose.ScreenDriver.waitUntil
import com.cyteto.mobile.sdk.android.IPConfiguration
import com.cyteto.mobile.sdk.android.model.IMSession
import com.cyteto.mobile.sdk.im.di.RepositoryModule
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.BackendStandInTest

/**
 * The messenger (IM) verification SDK: the login screen hands it the messenger screen's result, and its session is
 * completed against a local stand-in of the authorization server, which redirects to the app with a code or an error.
 */
@RunWith(RobolectricTestRunner::class)
class IMSessionTest : BackendStandInTest() {

    private var authServer: HttpServer? = null

    @After
    fun stopAuthServer() {
        // Stops with no grace delay; does nothing when no server was started.
        authServer?.stop(0)
    }

    /** The authorization stand-in: a known session is redirected with a code and the request's state, else an error. */
    private fun startAuthServer(session: String): Uri {
        // Port 0 lets the OS pick a free port, and backlog 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/authorize") { ex ->
            val query = Uri.parse(ex.requestURI.toString())
            val redirect = Uri.parse(query.getQueryParameter("redirect_uri")).buildUpon()
            // Both the session id and the client id "app" must match; anything else gets the error
            // branch.
            if (query.getQueryParameter("session_id") == session && query.getQueryParameter("client_id") == "app") {
                // For session "s-42" the redirect carries code=code-s-42 and echoes the request's
                // state.
                redirect.appendQueryParameter("code", "code-$session").appendQueryParameter("state", query.getQueryParameter("state"))
            } else {
                redirect.appendQueryParameter("error", "access_denied")
            }
            ex.responseHeaders.add("Location", redirect.build().toString())
            // A 302 with length -1 sends headers only, no body.
            ex.sendResponseHeaders(302, -1)
            ex.close()
        }
        server.start()
        authServer = server
        // The URL is built from the bound address, so it carries the port the OS chose.
        return Uri.parse("http://${server.address.hostString}:${server.address.port}/authorize")
    }

    private fun <T> await(event: LiveData<T>): T {
        // waitUntil runs the main looper between checks, so a value delivered on the main thread
        // can arrive. It fails the test after its default timeout.
        waitUntil("the event") { event.value != null }
        return event.value!!
    }

    @Test
    fun loginScreenHandsTheMessengerResultToTheSdkOnce() {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        val received = mutableListOf<Int>()
        IMService.Factory.verificationResult.observe(activity) { received += it }

        val messenger = Intent(Intent.ACTION_VIEW, Uri.parse("https://messenger.example/verify"))
        // Only this request code belongs to the messenger; the request with code 7 below must not
        // reach the SDK.
        activity.startActivityForResult(messenger, IMService.Factory.REQUEST_CODE_IM)
        shadowOf(activity).receiveResult(messenger, Activity.RESULT_OK, null)
        val other = Intent(Intent.ACTION_PICK)
        activity.startActivityForResult(other, 7)
        shadowOf(activity).receiveResult(other, Activity.RESULT_CANCELED, null)
        // Delivers anything posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one RESULT_OK: the canceled result of the other request was not forwarded.
        assertEquals(listOf(Activity.RESULT_OK), received)

        // a second observer (e.g. after a configuration change) is not handed the same result again
        val late = mutableListOf<Int>()
        // A new observer on the same LiveData must not get the consumed result again.
        IMService.Factory.verificationResult.observe(activity) { late += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(late.isEmpty())
    }

    @Test
    fun sessionIsCompletedWithTheServersCodeOrItsError() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val config = IPConfiguration.getInstance()
        // Every authorization request in this test goes to the local server for session "s-42".
        config.AUTHORIZATION_URL = startAuthServer("s-42")
        config.CLIENT_ID = "app"
        config.REDIRECT_URI = Uri.parse("app://im/callback")
        val sessions = RepositoryModule.getInstance().getSessionRepository()

        sessions.clearIMSession()
        // With no saved session, completeSession makes no request and returns null instead of a
        // LiveData.
        assertNull("no session, no request", sessions.completeSession(context))

        sessions.saveSessionInfo(IMSession("s-42"))
        val done = await(sessions.completeSession(context)!!)
        assertTrue(done.isSuccess)
        assertEquals("code-s-42", done.response!!.code)
        // The server echoes the state it was sent, so it must equal the configuration's current
        // state.
        assertEquals(config.getCurrentState(), done.response.state)

        sessions.saveSessionInfo(IMSession("s-unknown"))
        val refused = await(sessions.completeSession(context)!!)
        assertFalse(refused.isSuccess)
        // The redirect's error parameter surfaces as the exception message.
        assertEquals("access_denied", refused.exception!!.message)
    }
}
