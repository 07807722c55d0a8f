/*
 * Drives the VIN documents activity under Robolectric, from login to the result it hands back. A
 * user logs in through the app's own profile interactor, the activity is built from its
 * newInstance intent, and the test moves through the onboarding and images screens by sending
 * their view models UI events directly. A PNG written to the cache directory is uploaded into
 * BackendServer's store, and the new store key must come back as the front document's id in the
 * activity's result. The companion starts the server once for the class and puts its address in a
 * system property before any test runs.
 */
package com.syverix.presentation.vin

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.presentation.vin.images.VinImagesEvent
import com.syverix.presentation.vin.images.VinImagesFragment
import com.syverix.presentation.vin.images.VinImagesState
import com.syverix.presentation.vin.images.util.VinDocuments
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.syverix.presentation.vin.onboarding.VinOnboardingEvent
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Base64
import tj.somon.somontj.Application
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC
import tj.somon.somontj.model.AppCustomization

/** The VIN documents flow as the post-ad steps start it (VinScannerActivity.newInstance), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VinScannerTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()

        /** A 1x1 PNG, the photo the user picks. */
        private val PHOTO = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph get() = app.generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl

    /** Logs in as the login screens do (ProfileInteractorImpl.authSms, then authVerify with the code the server sent). */
    private fun logIn(phone: String) {
        val profile = graph.profileInteractorImpl()
        profile.authSms(phone).blockingGet()
        // issuedCode is only non-null once authSms has reached the server, which is why the
        // previous call blocks until it completes.
        profile.authVerify(phone, BackendServer.store.issuedCode(phone)!!, "sms").blockingFirst()
    }

    /**
     * Depth-first, each fragment before its own children, so fragments nested in child fragment
     * managers are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun uploadedDocumentPhotoIsReturnedToThePostAdStep() {
        logIn("+10000000002")
        val activity = Robolectric.buildActivity(VinScannerActivity::class.java,
            VinScannerActivity.newInstance(app, VinScannerArgs(VinDocuments(null, null), isLocalChanges = false))).setup().get()
        // Only a resumed fragment counts, so a screen that is still attached but no longer in
        // front is not returned.
        fun <F : Fragment> shown(type: Class<F>) = all(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isResumed }

        // the onboarding's next button, then the images step: the front side's photo, picked from the gallery
        waitUntil("the onboarding") { shown(VinOnboardingFragment::class.java) != null }
        // Sends the event the next button would send, without going through the view.
        shown(VinOnboardingFragment::class.java)!!.viewModel.processUIEvent(VinOnboardingEvent.NextScreen(isSkipped = false))
        waitUntil("the images step") { shown(VinImagesFragment::class.java) != null }
        val images = shown(VinImagesFragment::class.java)!!.viewModel
        val photo = File(app.cacheDir, "front.png").apply { writeBytes(PHOTO) }
        // A snapshot taken before the upload, so the photo's key is the only one added afterwards.
        val before = BackendServer.store.images.keys.toSet()
        // Sent before the picked image, naming the front side as where that image goes.
        images.processUIEvent(VinImagesEvent.AdImage(isFront = true))
        images.processUIEvent(VinImagesEvent.HandleSelectedImage(Uri.fromFile(photo)))
        // the screen shows the picked photo once the server has taken it
        waitUntil("the upload") { (images.provideState().value as? VinImagesState.UiState)?.let { it.frontImage != null && !it.frontImageLoading } == true }
        // single fails if the upload added no image or more than one.
        val uploaded = BackendServer.store.images.keys.single { it !in before }
        assertTrue(BackendServer.store.images[uploaded]!!.data.contentEquals(PHOTO))

        images.processUIEvent(VinImagesEvent.NextScreen(isSkipped = false))
        // The activity finishing shows it has set its result, so the shadow's result code and
        // intent can be read now.
        waitUntil("the result") { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The typed getParcelableExtra is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        val documents = result.resultIntent.getParcelableExtra<VinDocuments>(VinDocuments::class.java.name)!!
        // The server's image key, as a Long, is the documentId the post-ad step receives.
        assertEquals(uploaded.toLong(), documents.front!!.documentId)
    }
}
