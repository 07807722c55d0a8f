package tj.somon.somontj.ui.detail

import androidx.test.core.app.ApplicationProvider
import backend.ApiItems
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.ui.detail.cv.SendCVActivity

/** A CV sent from a vacancy's advert page (its CV button, then the form it opens) reaches the advert on the server. */
@RunWith(RobolectricTestRunner::class)
class SendCVTest : BackendStandInTest() {

    @Test
    fun theCvSentFromAVacancyReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        BackendServer.store.users[102]!!.email = "hr@example.com" // the form is for employers who read CVs by email
        val ad = BackendServer.store.ads.values.first { it.title == "Car mechanic wanted" }
        val page = Robolectric.buildActivity(AdActivity::class.java,
            AdvertDetailsLauncher().oldAdDetailScreenIntent(app, ad.id, false, "", false)).setup().get()
        settle(page, "the vacancy's page") { texts -> texts.any { it.endsWith("6.000") } }

        page.onSendCV()
        var form: android.content.Intent? = null
        settle(page, "the CV form to open") { form = shadowOf(page).nextStartedActivity; form != null }
        assertEquals(SendCVActivity::class.java.name, form!!.component!!.className)
        val cv = Robolectric.buildActivity(SendCVActivity::class.java, form).setup().get()
        val binding = cv.binding
        binding.pnlPhone.value = "+10000000001"
        binding.pnlEmail.value = "anna@example.com"
        binding.pnlMessage.value = "Five years in a garage."
        binding.btnSendCV.performClick()
        settle(cv, "the CV to be sent") { cv.isFinishing }

        val (adId, parts) = ApiItems.sentCvs.single()
        assertEquals(ad.id, adId)
        assertEquals("Anna", parts["name"])
        assertEquals("anna@example.com", parts["sender_email"])
        assertEquals("+10000000001", parts["sender_phone"])
        assertEquals("Five years in a garage.", parts["text"])
    }
}
