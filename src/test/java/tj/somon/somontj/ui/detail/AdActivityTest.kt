package tj.somon.somontj.ui.detail

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.CarCheckReport
import com.aldenex.compose.ScreenDriver
import com.syverix.bazaraki.R
import com.syverix.coreui.ImagesPreviewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.syverix.domain.common.ImagesInfo
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.di.module.AdvertDetailsLauncher

/**
 * The legacy advert page as the own-advert card opens it (its own-advert preview), for a signed-in seller's own advert;
 * and a car's page with its car-history check.
 */
@RunWith(RobolectricTestRunner::class)
class AdActivityTest : BackendStandInTest() {

    @Suppress("DEPRECATION")
    @Test
    fun ownAdvertShowsItsPriceAndAttributesAndItsPhotoOpensFullScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        // The category tree as the categories worker stores it on the app's first start: the page reads the attributes' names there.
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonCImpl).categoryInteractorImpl().loadFullTree().blockingAwait()
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Ford Focus 2012" }
        val intent = AdvertDetailsLauncher().oldAdDetailScreenIntent(app, ad.id, true, "", false)
        val activity = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()

        settle(activity, "the page shows the advert's price and attributes") { texts ->
            texts.any { it.endsWith("54.000") } && listOf("Brand", "Ford", "Year", "2012", "Mileage", "180000").all { it in texts }
        }

        // A tap on the second photo of the page's gallery (its own adapter and click listener).
        val photos = activity.binding.contentAdLayout.rvImages
        assertEquals(2, photos.adapter!!.itemCount)
        photos.scrollToPosition(1) // the user swipes to it
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        photos.measure(exactly(1080), exactly(600)); photos.layout(0, 0, 1080, 600) // Robolectric doesn't lay the gallery out
        photos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ImagesPreviewActivity::class.java.name, opened.component!!.className)
        val info = opened.getParcelableExtra<ImagesInfo>(ImagesInfo::class.java.name)!!
        assertEquals(ad.images.map { BackendServer.store.imageUrl(BackendServer.address, it) }, info.images)
        assertEquals(1, info.index)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun carCheckOfferShowsTheSettingsPriceAndItsSheetAsksTheServerForACheck() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        val civic = BackendServer.store.ads.values.first { it.title == "Honda Civic 2018" }
        val activity = Robolectric.buildActivity(AdActivity::class.java, AdvertDetailsLauncher().oldAdDetailScreenIntent(app, civic.id)).setup().get()

        // a car without a report yet: the offer of a check, at the price the settings give
        val offer = activity.binding.contentAdLayout.carCheckView.root
        ScreenDriver.waitUntil("the car-check offer") { offer.visibility == View.VISIBLE && screenTexts(offer).any { "150 LCU" in it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the offer's double-tap guard
        offer.performClick()
        ScreenDriver.waitFor(activity, "the car-check sheet with its price") { texts -> texts.any { it.startsWith("Car check sheet subtitle") && "150 LCU" in it } }
        val sheet = activity.supportFragmentManager.findFragmentByTag("car_check_sheet") as CarCheckSheetFragment
        val form = sheet.requireDialog()
        val sheetTexts = AppScreens.assertTextsApart(form.window!!.decorView)
        assertInOrder(sheetTexts, sheetTexts.first { it.startsWith("Car check sheet subtitle") }, "Phone", "Name", "Email", "Car check sheet book")
        form.findViewById<EditText>(R.id.etPhone).setText("+10000000001")
        form.findViewById<EditText>(R.id.etName).setText("Anna")
        form.findViewById<EditText>(R.id.etEmail).setText("anna@example.com")
        form.findViewById<View>(R.id.btnBook).performClick()
        ScreenDriver.waitUntil("the check asked for") { BackendServer.store.carCheckRequests.any { it.advertId == civic.id && it.email == "anna@example.com" } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun carReportIsBoughtThroughThePaymentPageAndStaysUnpaid() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        // the seller's own car, with a ready report of its own
        val ford = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Ford Focus 2012" }
        val report = CarCheckReport("R-own", ford.id, Date(), "320 LCU").also { BackendServer.store.carCheckReports[ford.id] = it }
        val activity = Robolectric.buildActivity(AdActivity::class.java, AdvertDetailsLauncher().oldAdDetailScreenIntent(app, ford.id)).setup().get()

        // its offer to buy it, dated by the report, on a button with the report's price
        ScreenDriver.waitFor(activity, "the report's offer") { texts ->
            texts.any { it.startsWith("Buy carcheck text") && it.length > "Buy carcheck text ".length } && "Buy carcheck button text 320 LCU" in texts
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's double-tap guard
        // the user scrolls the offer up and puts a finger on its button
        val buy = activity.binding.contentAdLayout.carCheckBuyBlock.buyTechReport
        val scroll = activity.binding.contentAdLayout.nestedScrollView
        scroll.scrollBy(0, IntArray(2).also { buy.getLocationInWindow(it) }[1] - IntArray(2).also { scroll.getLocationInWindow(it) }[1])
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity.window.decorView, buy)
        ScreenDriver.waitUntil("the buy sheet") { activity.supportFragmentManager.findFragmentByTag("car_check_buy")?.view != null }
        val form = (activity.supportFragmentManager.findFragmentByTag("car_check_buy") as CarCheckBuySheetFragment).requireDialog()
        // the sheet's words and the price
        ScreenDriver.waitFor(activity, "the buy sheet") { it.containsAll(listOf("Car check buy title", "Car check sheet subtitle 320 LCU", "Continue button")) }
        assertEquals(listOf("Phone", "Name", "Email"), listOf(R.id.tilPhone, R.id.tilName, R.id.tilEmail).map { form.findViewById<TextInputLayout>(it).hint.toString() })
        // the user drags the sheet up to see all of it
        BottomSheetBehavior.from(form.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertInOrder(AppScreens.assertTextsApart(form.window!!.decorView), "Car check buy title", "Car check sheet subtitle 320 LCU", "Phone", "Name", "Email", "Continue button")
        // Continue is drawn as the brand's blue button with its word, no spinning progress over it
        val continueButton = form.findViewById<MaterialButton>(R.id.buttonContent)
        assertEquals(Integer.toHexString(app.getColor(R.color.colorPrimary)), Integer.toHexString(continueButton.backgroundTintList!!.getColorForState(continueButton.drawableState, 0)))
        assertFalse(form.findViewById<View>(R.id.progress).isShown)
        // a first try while the server can't be reached fails, and the sheet says why; the second goes through
        val port = BackendServer.address.substringAfterLast(':').toInt()
        BackendServer.stop()
        buyReport(form)
        try {
            ScreenDriver.waitFor(activity, "the failure's message") { "HTTP 503 no_internet" in it }
        } finally {
            BackendServer.start(port) // a freshly seeded store, given the report again
        }
        BackendServer.store.carCheckReports[ford.id] = report
        buyReport(form)

        // the server's payment page opens; the report stays unpaid
        ScreenDriver.waitUntil("the payment page") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val order = BackendServer.store.carCheckRequests.single { it.reportId == report.id }
        assertEquals("${BackendServer.address}/carcheck/report/${report.id}/pay/${order.id}/", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(false, report.purchased)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h3000dp")
    fun thePageReadsTopToBottomAndHidesTheGroupsItsAdvertLacks() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonCImpl).categoryInteractorImpl().loadFullTree().blockingAwait()
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Ford Focus 2012" }
        val activity = Robolectric.buildActivity(AdActivity::class.java, AdvertDetailsLauncher().oldAdDetailScreenIntent(app, ad.id)).setup().get()
        settle(activity, "the page") { texts -> texts.any { it.endsWith("54.000") } && "Mileage" in texts }

        AppScreens.snapshot(activity, "advert_page")
        // the page's own texts; the recommended adverts below it are the listing's rows
        val recommended = AppScreens.shownTexts(activity.binding.contentAdLayout.pnlRecommendation)
        val shown = AppScreens.shownTexts(activity.window.decorView) - recommended.toSet()
        shown.forEach { a -> shown.forEach { b -> assertTrue("$a over $b", a === b || !Rect.intersects(a.second, b.second)) } }
        val texts = shown.sortedBy { it.second.top }.map { it.first }
        val price = texts.indexOfFirst { it.endsWith("54.000") }
        assertTrue(texts.toString(), price < texts.indexOf("Brand") && texts.indexOf("Brand") < texts.indexOf("Mileage") && texts.indexOf("Mileage") < texts.indexOf("Report this advert"))
        // the advert asks for neither the market analysis nor the top deals: their groups hide their views
        with(activity.binding.contentAdLayout) { assertEquals(listOf(View.GONE, View.GONE), listOf(iconStatisticBackground.visibility, iconTopDealsBackground.visibility)) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePageShowsTheAdvertsTitleDateViewsAndOnlyTheButtonsItsSellerAllows() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        // the category tree as the app's first start stores it: the page tells a vacancy by its category
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonCImpl).categoryInteractorImpl().loadFullTree().blockingAwait()
        val store = BackendServer.store
        // a car, a vacancy whose seller takes CVs by e-mail, and the same vacancy once its seller has no e-mail
        val car = store.ads.values.first { it.title == "Honda Civic 2018" }
        val vacancy = store.ads.values.first { it.title == "Car mechanic wanted" }
        // the car's seller links to a shop that sells it
        car.itemLink = "https://shop.example/honda-civic-2018"
        val inline = listOf("Advertise call", "Message", "Buy now")
        for ((ad, email, buttons) in listOf(
            // the car's seller can be called and written to; the floating copy gathers the contacts into one button
            Triple(car, "", inline to listOf("Buy now", "Advertise contacts")),
            // a vacancy takes a CV and no chat, and its page floats no copy
            Triple(vacancy, "jobs@example.com", listOf("Advertise call", "Send CV") to emptyList()),
            // the same vacancy once its seller has no e-mail: no CV either
            Triple(vacancy, "", listOf("Advertise call") to emptyList()))) {
            store.users[ad.userId]!!.email = email
            val activity = Robolectric.buildActivity(AdActivity::class.java, AdvertDetailsLauncher().oldAdDetailScreenIntent(app, ad.id)).setup().get()
            settle(activity, "the page of ${ad.title}") { texts -> ad.title in texts && texts.any { it.endsWith("\u00A0${ad.id}") } }
            val content = activity.binding.contentAdLayout
            assertEquals(ad.title, content.adTitle.text.toString())
            assertTrue(content.adInfo.text.toString(), content.adInfo.text.endsWith(", №\u00A0${ad.id}"))
            assertEquals("Views: ${ad.views}", content.hitCount.text.toString())
            fun words(row: View) = if (!row.isShown) emptyList() else
                (0 until (row as ViewGroup).childCount).map { row.getChildAt(it) }.filter { it is Button && it.visibility == View.VISIBLE }.map { (it as Button).text.toString() }
            assertEquals(buttons.first, words(content.layoutAdButtons.root))
            assertEquals(buttons.second, words(activity.binding.layoutAdButtons.root))
            AppScreens.assertTextsApart(content.root)
            AppScreens.snapshot(activity, "advert_page_buttons_${ad.id}_${email.isNotEmpty()}")
        }
    }

    private fun assertInOrder(texts: List<String>, vararg expected: String) =
        assertTrue(texts.toString(), expected.map { texts.indexOf(it) }.zipWithNext().all { (a, b) -> a in 0 until b })

    @Test
    fun phoneWithAValidImeiShowsItsImeiBlockAndOneWithoutNone() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        val store = BackendServer.store
        val id = store.nextId()
        store.ads[id] = backend.Ad(id, 102, "Phone with its IMEI", "Boxed", "2900", 31, 2, emptyList(), mutableListOf(), com.google.gson.JsonObject(),
            Date(), Date(), imei = "490154203237518")
        fun page(adId: Int) = Robolectric.buildActivity(AdActivity::class.java, AdvertDetailsLauncher().oldAdDetailScreenIntent(app, adId)).setup().get()
        val block = page(id).binding.contentAdLayout.imeiBlock
        ScreenDriver.waitUntil("the IMEI block") { block.root.visibility == View.VISIBLE && AppScreens.listItems(block.rvInfoFields).isNotEmpty() }
        assertEquals(listOf("IMEI" to "490154203237518"),
            AppScreens.listItems(block.rvInfoFields).map { (it as tj.somon.somontj.model.ImeiInfoFieldItem).field.let { f -> f.name to f.value } })

        // the seeded phone has no IMEI: no block
        val plain = page(store.ads.values.first { it.title == "Smartphone 128 GB" }.id)
        settle(plain, "the phone's page") { texts -> texts.any { it.endsWith("3.200") } }
        assertEquals(View.GONE, plain.binding.contentAdLayout.imeiBlock.root.visibility)
    }

    /** A finger down and up on [view]'s middle, through [window] as a device delivers it. */
    private fun tap(window: View, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) window.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun buyReport(form: Dialog) {
        form.findViewById<EditText>(R.id.etPhone).setText("+10000000001")
        form.findViewById<EditText>(R.id.etName).setText("Anna")
        form.findViewById<EditText>(R.id.etEmail).setText("anna@example.com")
        // the user waits for the sheet to stop moving (a moving sheet takes the finger for a drag)
        val sheet = BottomSheetBehavior.from(form.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
        ScreenDriver.waitUntil("the sheet at rest") { sheet.state != BottomSheetBehavior.STATE_SETTLING }
        tap(form.window!!.decorView, form.findViewById(R.id.buttonContinue))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
