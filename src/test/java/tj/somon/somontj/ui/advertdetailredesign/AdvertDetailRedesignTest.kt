package tj.somon.somontj.ui.advertdetailredesign

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.bazaraki.R
import com.syverix.domain.common.Coordinates
import com.syverix.domain.common.CustomField
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDeal
import com.syverix.presentation.simulardeals.SimilarDealsDetailBottomSheetFragment
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.getCurrentText
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.detail.AdChanges
import tj.somon.somontj.ui.detail.ClaimBottomSheetFragment
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.login.LogInActivity

/**
 * The advert page as AdvertDetailsLauncher opens it, its view model made by the app's Hilt graph, against the backend
 * stand-in: the blocks of the server's advert, its description translated, similar adverts, phone reveal, favourite and complaint.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
// The page is drawn in the first test only: later tests of a class drive the view model as the screen does.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AdvertDetailRedesignTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()
    }

    // Frames come with the clock, not on their own: the page's loading indicators animate without end.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph get() = app.generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
    private val store get() = BackendServer.store
    private val anna get() = store.users[101]!!
    private val civic get() = store.ads.values.first { it.title == "Honda Civic 2018" }

    /** Logs Anna in as the login screens do: the code the server sent, verified through the profile interactor. */
    private fun logIn() {
        val interactor = graph.profileInteractorImpl()
        interactor.authSms(anna.phone).blockingGet()
        interactor.authVerify(anna.phone, store.issuedCode(anna.phone)!!, "sms").blockingFirst()
    }

    private fun open(advertId: Int): AdvertDetailRedesignActivity {
        val intent = graph.advertDetailsLauncher().advertDetailIntent(app, advertId)
        val activity = Robolectric.buildActivity(AdvertDetailRedesignActivity::class.java, intent).setup().get()
        waitUntil("the advert's blocks") { uiState(activity).blocks.isNotEmpty() }
        return activity
    }

    private fun viewModel(activity: AdvertDetailRedesignActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single().viewModel

    private fun uiState(activity: AdvertDetailRedesignActivity) = viewModel(activity).provideState().value as AdvertDetailRedesignState.UiState

    @Test
    fun advertPageShowsTheServersAdvertWithSellerAndSimilarAdverts() {
        val activity = open(civic.id)
        var texts = emptyList<String>()
        waitUntil("the seller") { texts = screenTexts(activity.window.decorView); "City Motors" in texts }
        // the time it was put up, as the page shows the server's words for it
        val published = java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(civic.raised)
        for (shown in listOf("Honda Civic 2018", "135000 LCU", "Automatic, good condition.", "Mileage", "60000 km", "Transport / Cars", "Southport", published))
            assertTrue("$shown in $texts", shown in texts)
        // similar adverts, a request of their own: others of the same category, never the advert itself
        var similar = emptyList<Int>()
        waitUntil("the similar adverts") {
            similar = uiState(activity).recommendations.map { it.id }; texts = screenTexts(activity.window.decorView)
            similar.isNotEmpty() && store.ads.values.first { it.id == similar.first() }.title in texts
        }
        assertFalse(civic.id in similar)

        // the description's language tab: the server translates the advert's description
        ScreenDriver.click(activity, "Español")
        ScreenDriver.waitFor(activity, "the translated description") { "Automático, buen estado." in it }
        assertFalse(uiState(activity).blocks.filterIsInstance<AdvertDetailViewTypeItem.DescriptionAdvertBlock>().single().state.isLoadingTranslation)
    }

    @Test
    fun callRevealsTheSellersPhoneAndRecordsTheContact() {
        logIn()
        val activity = open(civic.id)
        val views = civic.phoneViews
        viewModel(activity).processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CALL))
        waitUntil("the dialer") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        val dial = shadowOf(app).nextStartedActivity
        assertTrue(dial.data.toString(), dial.data!!.schemeSpecificPart.filter { it.isDigit() }.endsWith(store.users[civic.userId]!!.phone.filter { it.isDigit() }.takeLast(7)))
        assertEquals(views + 1, civic.phoneViews)
        // the buyer's contact becomes a lead he can review later
        assertTrue(store.leads.any { it.buyerId == anna.id && it.advertId == civic.id })
    }

    @Test
    fun favouriteIsKeptAndReturnedToTheCaller() {
        logIn()
        val activity = open(civic.id)
        assertFalse(uiState(activity).isFavorite)
        viewModel(activity).processUIEvent(AdvertDetailRedesignEvent.OnFavoriteClick)
        waitUntil("the result for the caller") { shadowOf(activity).resultIntent?.getBundleExtra("extra_ad_changes") != null }
        val changes = shadowOf(activity).resultIntent.getBundleExtra("extra_ad_changes")!!
        assertTrue(changes.getParcelable<AdChanges>(AdChanges::class.java.name)!!.isFavorite)
        // kept in the app's favourites, which the favourites tab and the page read
        waitUntil("the favourite") { graph.localFavoriteRepositoryImpl().isAdInFavorites(civic.id) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun complaintSheetReadsTopToBottomAndSendsAReasonWithALongEnoughComment() {
        ScreenDriver.releaseComposeDispatcher() // this page is drawn too
        val activity = open(civic.id)
        ScreenDriver.click(activity, "Complain")
        var sheet: ClaimBottomSheetFragment? = null
        waitUntil("the complaint sheet") { sheet = activity.supportFragmentManager.fragments.filterIsInstance<ClaimBottomSheetFragment>().firstOrNull(); sheet?.dialog?.isShowing == true }
        val root = sheet!!.requireDialog().window!!.decorView
        val reasons = root.findViewById<RecyclerView>(R.id.rvItems)
        val send = root.findViewById<View>(R.id.btnSubmit)
        waitUntil("the reasons") { reasons.childCount > 1 && send.height > 0 }
        // top to bottom: what the sheet is, the reasons, the field's label, the button's word
        assertEquals(listOf("Report this advert", "The item is sold", "Wrong price", "Fraud", "Other", "Describe the problem", "Send"),
            AppScreens.assertTextsApart(root))
        AppScreens.touch(reasons.getChildAt(1).findViewById(R.id.cbReportTitle))
        val field = root.findViewById<EditText>(R.id.textReport)
        field.setText("Misplaced") // 9 letters: too short to send
        AppScreens.touch(send)
        assertFalse(send.isEnabled)
        assertTrue(store.claims.isEmpty())
        field.setText("The price is not the real")
        AppScreens.touch(send)
        waitUntil("the complaint on the server") { store.claims.isNotEmpty() }
        val claim = store.claims.single()
        assertEquals(civic.id, claim.advertId)
        assertEquals("wrong_price", claim.reason)
        assertEquals("The price is not the real", claim.text)
    }

    @Test
    fun anonymousWriteAsksToLogInFirst() {
        val activity = open(civic.id)
        viewModel(activity).processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CHAT))
        waitUntil("the login screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(LogInActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun similarDealsOfOwnFlatOpenOnTheMapFromTheServer() {
        ScreenDriver.releaseComposeDispatcher() // this page is drawn too
        logIn()
        val flat = store.ads.values.first { it.userId == anna.id && it.title == "2-room apartment near the river" }
        val activity = open(flat.id)
        // the page's "similar deals" block: its sheet asks the server for the deals once its map is ready, and shows
        // the answer's title (the deals themselves the app drops: it can't decrypt their points)
        ScreenDriver.click(activity, "Show deals")
        ScreenDriver.waitFor(activity, "the similar deals") { "Similar apartments for sale" in it }
        // the flat's own pin on the map
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SimilarDealsFragment>().single()
        val map = sheet.childFragmentManager.findFragmentById(R.id.map)!!.requireView() as ViewGroup
        assertTrue(map.childCount > 0)
        // a deal's sheet, as its pin's tap opens it (no deal reaches the map: the app's placeholder key can't decrypt their
        // points): the deal's title at the top, above its rows
        val deal = store.ads.values.first { it.rubric == flat.rubric && it.id != flat.id }
        SimilarDealsDetailBottomSheetFragment.newInstance(RealEstateSimilarDeal(location = Coordinates(0.0, 0.0), title = deal.title,
            displayName = deal.price, features = listOf(CustomField("Price", deal.price)))).show(sheet.childFragmentManager)
        var detail: SimilarDealsDetailBottomSheetFragment? = null
        waitUntil("the deal's sheet") { detail = sheet.childFragmentManager.fragments.filterIsInstance<SimilarDealsDetailBottomSheetFragment>().firstOrNull(); detail?.view?.height ?: 0 > 0 }
        assertEquals(listOf(deal.title, "Price", deal.price), AppScreens.assertTextsApart(detail!!.requireView()))
    }

    @Test
    fun phoneWithAValidImeiShowsItsImeiBlockAndOneWithoutNone() {
        val id = store.nextId()
        store.ads[id] = backend.Ad(id, 102, "Phone with its IMEI", "Boxed", "2900", 31, 2, emptyList(), mutableListOf(), com.google.gson.JsonObject(),
            java.util.Date(), java.util.Date(), imei = "490154203237518")
        fun imeiBlocks(advertId: Int) = uiState(open(advertId)).blocks.filterIsInstance<AdvertDetailViewTypeItem.ImeiAdvertBlock>()
        val block = imeiBlocks(id).single().state
        assertTrue(block.imeiVerifiedStatus)
        assertEquals(listOf("IMEI" to "490154203237518"), block.features.map { it.label to it.value })
        // the seeded phone has no IMEI: no block
        assertEquals(emptyList<Any>(), imeiBlocks(store.ads.values.first { it.title == "Smartphone 128 GB" }.id))
    }
}
