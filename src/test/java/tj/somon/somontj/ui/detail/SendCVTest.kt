package tj.somon.somontj.ui.detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import backend.Ad
import backend.ApiItems
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.google.gson.JsonObject
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity

/** A CV sent from a vacancy's advert page, opened from the Jobs listing (its Send CV channel, then the form it opens), reaches the advert on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendCVTest : BackendStandInTest() {

    // Frames come with the clock, not on their own: the page's loading indicators animate without end.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun theCvSentFromAVacancyReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        val store = BackendServer.store
        store.users[102]!!.email = "hr@example.com" // the form is for employers who read CVs by email
        // a vacancy put up just now
        val ad = Ad(store.nextId(), 102, "Night baker wanted", "Shifts from 22:00.", "5000", 41, 2, emptyList(), mutableListOf(),
            JsonObject(), Date(), Date()).also { store.ads[it.id] = it }
        // the vacancy from the Jobs listing (its rows carry the advert's status, which the form checks; the home feed's
        // rows carry none), then its page's Send CV channel
        val home = ScreenDriver.launchApp()
        ScreenDriver.click(home, "Jobs")
        ScreenDriver.waitFor(home, "the Jobs listing") { ad.title in it }
        ScreenDriver.click(home, ad.title)
        var opened: android.content.Intent? = null
        ScreenDriver.waitUntil("the vacancy's page") { opened = shadowOf(home).nextStartedActivity; opened != null }
        assertEquals(AdvertDetailRedesignActivity::class.java.name, opened!!.component!!.className)
        val page = Robolectric.buildActivity(AdvertDetailRedesignActivity::class.java, opened).setup().get()

        ScreenDriver.click(page, "Send CV")
        var form: android.content.Intent? = null
        ScreenDriver.waitUntil("the CV form to open") { form = shadowOf(page).nextStartedActivity; form != null }
        assertEquals(SendCVActivity::class.java.name, form!!.component!!.className)
        val cv = Robolectric.buildActivity(SendCVActivity::class.java, form).setup().get()
        val binding = cv.binding
        // drawn: the note, the phone, the CV file and the Send button, one under another
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a frame lays the form out
        AppScreens.snapshot(cv, "cv_form")
        val texts = AppScreens.assertTextsApart(cv.window.decorView)
        assertTrue(texts.toString(), listOf("Activity send cv info", "+10000000001", "Attach your CV file", "Send").map { texts.indexOf(it) }.zipWithNext().all { (a, b) -> a in 0 until b })
        // each field's label stands above its value, not on it: drawn with the value hidden, nothing of the label lies
        // on the value's line
        val phoneInput = binding.pnlPhone.editText
        assertEquals(0, darkPixels(binding.pnlPhone.mTextInputLayout, phoneInput) { input ->
            Rect(input.left + input.paddingLeft, input.top + input.paddingTop, input.right - input.paddingRight, input.bottom - input.paddingBottom) })
        // a long address ends before the field's clear and state icons: drawn with the icons hidden, no text lies under them
        binding.pnlEmail.value = "anna.maria.konstantinopolskaya.baker@example.com"
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        AppScreens.snapshot(cv, "cv_form_long_email")
        val emailLayout = binding.pnlEmail.mTextInputLayout
        val icons = emailLayout.clearButton.parent as View
        val emailInput = binding.pnlEmail.editText
        assertEquals(0, darkPixels(emailLayout, icons) {
            Rect(it.left, emailInput.top + emailInput.paddingTop, it.right - emailInput.paddingLeft, emailInput.bottom - emailInput.paddingBottom) })
        binding.pnlEmail.value = "anna@example.com"
        binding.pnlMessage.value = "Five years in a bakery."
        // without a phone (the form starts with the user's) the server refuses the CV, and the form shows its word under it
        binding.pnlPhone.value = ""
        binding.btnSendCV.performClick()
        settle(cv, "the phone's error") { "Enter your phone number" in it }
        assertTrue(ApiItems.sentCvs.isEmpty())

        binding.pnlPhone.value = "+10000000001"
        binding.btnSendCV.performClick()
        settle(cv, "the CV to be sent") { cv.isFinishing }

        val (adId, parts) = ApiItems.sentCvs.single()
        assertEquals(ad.id, adId)
        assertEquals("Anna", parts["name"])
        assertEquals("anna@example.com", parts["sender_email"])
        assertEquals("+10000000001", parts["sender_phone"])
        assertEquals("Five years in a bakery.", parts["text"])
    }

    @Test
    fun theAttachedCvStaysAttachedWhenTheFormIsRecreated() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        val ad = BackendServer.store.ads.values.first { it.userId != 101 }
        val intent = SendCVActivity.getStartIntent(app, ad.id, MetaData(ad.rubric))
        val form = Robolectric.buildActivity(SendCVActivity::class.java, intent).setup()
        form.get().binding.btnAttachCv.performClick()
        val picker = shadowOf(form.get()).nextStartedActivityForResult
        val file = java.io.File(app.cacheDir, "cv.pdf").apply { writeText("Five years in a bakery.") }
        shadowOf(form.get()).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        assertEquals("cv.pdf", form.get().binding.tvAttachCvInfo.text.toString())

        // the form is recreated from its saved state, e.g. when the device is turned
        val saved = android.os.Bundle().also { form.pause().saveInstanceState(it).stop().destroy() }
        val again = Robolectric.buildActivity(SendCVActivity::class.java, intent).setup(saved).get()
        assertEquals("cv.pdf", again.binding.tvAttachCvInfo.text.toString())
    }

    /** The dark pixels the field [layout] draws, with [hidden] hidden, inside [area] (in the coordinates of [hidden]'s parent). */
    private fun darkPixels(layout: View, hidden: View, area: (View) -> Rect): Int {
        val place = area(hidden).also { (layout as ViewGroup).offsetDescendantRectToMyCoords(hidden.parent as View, it) }
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        hidden.visibility = View.INVISIBLE
        layout.draw(Canvas(bitmap))
        hidden.visibility = View.VISIBLE
        return (place.left until place.right).sumOf { x -> (place.top until place.bottom).count { y ->
            val c = bitmap.getPixel(x, y); Color.alpha(c) > 128 && Color.red(c) + Color.green(c) + Color.blue(c) < 384 } }
    }
}
