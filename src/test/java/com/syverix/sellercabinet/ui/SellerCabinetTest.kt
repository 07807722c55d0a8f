package com.syverix.sellercabinet.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Store
import com.aldenex.compose.ScreenDriver
import com.aldenex.compose.ScreenDriver.waitUntil
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syverix.bazaraki.R
import com.syverix.sellercabinet.domain.model.myads.PriceComparison
import com.syverix.sellercabinet.domain.model.myads.ScoreRecommendation
import com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetEvent
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEvent
import com.syverix.sellercabinet.ui.screen.myads.MyAdsViewModel
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitOptionType
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededEvent
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixEvent
import com.syverix.sellercabinet.ui.screen.score.ScorePriceFixViewModel
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.ui.menu.MenuEvent
import tj.somon.somontj.ui.menu.MenuFragment

/** The seller cabinet as the menu opens it for a logged-in seller, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SellerCabinetTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()

        /** The seeded private seller. */
        const val ANNA = "+10000000001"
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph get() = app.generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl

    /** Logs in as the login screens do (ProfileInteractorImpl.authSms, then authVerify with the code the server sent). */
    private fun logIn(phone: String) {
        val profile = graph.profileInteractorImpl()
        profile.authSms(phone).blockingGet()
        profile.authVerify(phone, BackendServer.store.issuedCode(phone)!!, "sms").blockingFirst()
    }

    private lateinit var decor: View
    private lateinit var cabinet: SellerCabinetFragment

    /** Logs in, opens the app and its menu tab, and there the "Active ads" card (MenuEvent.OnMyAdsClick). */
    private fun openCabinet(phone: String) {
        logIn(phone)
        val activity = Robolectric.buildActivity(AppActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        decor = activity.window.decorView
        waitUntil("the tabs") { decor.findViewById<AHBottomNavigation>(R.id.bottomBar) != null }
        decor.findViewById<AHBottomNavigation>(R.id.bottomBar)!!.setCurrentItem(4)
        var menu: MenuFragment? = null
        waitUntil("the menu") { menu = find(activity.supportFragmentManager); menu?.view != null }
        // what the card's click sends
        menu!!.viewModel.processUIEvent(MenuEvent.OnMyAdsClick)
        waitUntil("the cabinet") { find<SellerCabinetFragment>(activity.supportFragmentManager)?.also { cabinet = it } != null }
    }

    private inline fun <reified F : Fragment> find(fm: FragmentManager): F? = all(fm).filterIsInstance<F>().firstOrNull()
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private val controller: NavHostController
        get() = SellerCabinetFragment::class.java.getDeclaredField("composeNavController")
            .apply { isAccessible = true }.get(cabinet) as NavHostController

    /** The view model of the cabinet's start screen, as its NavHost entry holds it. */
    private fun myAds() = ViewModelProvider(controller.getBackStackEntry<SellerCabinetRoute.MyAds>())[MyAdsViewModel::class.java]

    private val store get() = BackendServer.store
    private fun ad(title: String) = store.ads.values.first { it.title == title }
    /** Texts on screen, with those of the cabinet's dialogs and sheets (windows of their own). */
    @Suppress("UNCHECKED_CAST")
    private fun texts(): List<String> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).filter { it.isShown }.flatMap { screenTexts(it) }
    }

    /** Titles of the seller's adverts on screen, in screen order. */
    private fun shownTitles() = texts().filter { t -> store.ads.values.any { it.title == t } }

    /** The seller's live adverts (the tests share the store, each changing adverts of its own). */
    private fun own() = store.ads.values.filter { it.userId == store.userByPhone(ANNA)!!.id && it.status != Store.DELETED }

    @Test
    fun listsOwnAdvertsSortedAndFilteredByStatus() {
        ad("Sofa bed").status = Store.HIDDEN
        openCabinet(ANNA)
        // all statuses, newest first
        waitUntil("the seller's adverts, newest first") { shownTitles() == own().sortedByDescending { it.created }.map { it.title } }
        myAds().onEvent(MyAdsEvent.SetSort("price_asc"))
        waitUntil("the cheapest first") { shownTitles() == own().sortedBy { it.price.toBigDecimal() }.map { it.title } }
        myAds().onEvent(MyAdsEvent.FilterByStatus("hidden"))
        waitUntil("the hidden adverts alone") { shownTitles() == listOf("Sofa bed") }
    }

    @Test
    fun hidesUndoesAndDeletesTheSelectedAdvert() {
        openCabinet(ANNA)
        val table = ad("Oak dining table"); val scooter = ad("Yamaha scooter")
        waitUntil("the list") { table.title in shownTitles() }
        myAds().onEvent(MyAdsEvent.SelectAd(table.id.toLong()))
        myAds().onEvent(MyAdsEvent.HideSelectedAds)
        waitUntil("the advert hidden") { table.status == Store.HIDDEN && "Advert hidden" in texts() }
        myAds().onEvent(MyAdsEvent.UndoAction)
        waitUntil("the advert back") { table.status == Store.ACTIVE && "Advert hidden" !in texts() }
        // what the delete dialog's confirm button sends
        myAds().onEvent(MyAdsEvent.SelectAd(scooter.id.toLong()))
        myAds().onEvent(MyAdsEvent.ConfirmDeleteAds)
        waitUntil("the advert deleted") { scooter.status == Store.DELETED && scooter.title !in shownTitles() }
        assertEquals(Store.ACTIVE, table.status)
    }

    @Test
    fun priceFixSavesTheNewPrice() {
        openCabinet(ANNA)
        val phone = ad("Smartphone 128 GB")
        waitUntil("the list") { phone.title in shownTitles() }
        // as the listing-score summary opens the price fix (handleListingScoreSummaryEffect)
        val recommendation = ScoreRecommendation("price", "Lower the price", 10, priceComparison = PriceComparison(current = 3200.0))
        controller.navigate(SellerCabinetRoute.ScorePriceFix(phone.id.toLong(), Json.encodeToString(recommendation), "{}"))
        waitUntil("the price fix") { "Lower the price" in texts() && "3200" in texts() }
        val fix = ViewModelProvider(controller.currentBackStackEntry!!)[ScorePriceFixViewModel::class.java]
        fix.onEvent(ScorePriceFixEvent.PriceChanged("2950"))
        fix.onEvent(ScorePriceFixEvent.SaveClicked)
        waitUntil("the new price in the list") { "2950 LCU" in texts() && "Lower the price" !in texts() }
        assertEquals("2950", phone.price)
    }

    @Test
    fun promotionHubShowsTheServicesTheWalletPaysFor() {
        openCabinet(ANNA)
        myAds().onEvent(MyAdsEvent.NavigateToPromotion)
        // (the hub's wallet block isn't drawn on this screen)
        waitUntil("the hub") { texts().containsAll(listOf("Promotion", "Services", "Top", "Premium", "Raise")) }
    }

    @Test
    fun deleteAsksWithTheServersTextsAndTheScoreShowsItsTipsAndThePaywall() {
        // an advert without promotion, whose short description and two photos leave two fixes
        val flat = ad("1-room flat for rent").apply { inTop = false; inPremium = false }
        // the dialog's icon is a Compose resource, read through the content provider a process start creates
        ScreenDriver.startProcess()
        openCabinet(ANNA)
        ScreenDriver.waitUntil("the list") { flat.title in shownTitles() }
        myAds().onEvent(MyAdsEvent.SelectAd(flat.id.toLong()))
        myAds().onEvent(MyAdsEvent.ShowDeleteConfirmation)
        ScreenDriver.waitUntil("the delete dialog: ${texts()}") { texts().containsAll(listOf("Delete the advert?", "It will be gone from the site", "Delete")) }
        myAds().onEvent(MyAdsEvent.CancelDeleteConfirmation("cancel"))

        // the advert's score badge opens the summary with its tips; without promotion a tip leads to the paid services
        myAds().onEvent(MyAdsEvent.ScoreBadgeClicked(flat.id.toLong()))
        ScreenDriver.waitUntil("the score's tips: ${texts()}") {
            texts().containsAll(listOf("Describe the item in more detail", "Add at least 3 photos", "Promote the advert"))
        }
        ScreenDriver.click(cabinet.requireActivity(), "Describe the item in more detail")
        ScreenDriver.waitUntil("the paywall: ${texts()}") { texts().containsAll(listOf("Top", "Premium")) }
        assertEquals(Store.ACTIVE, flat.status)
    }

    /** Taps the checkbox on the card of the advert titled [title], as the package apply screen lists it. */
    private fun tapCheckbox(title: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // the shown screen's (the tabs behind the cabinet list adverts of the same titles)
        fun nodes(v: View): List<SemanticsNode> = if (!v.isShown) emptyList() else (v as? ViewRootForTest)?.let { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty() +
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty()
        var card = nodes(decor).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
        while (card.config.getOrNull(SemanticsActions.OnClick) == null) card = card.parent!!
        all(card).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenDriver.idle()
    }

    /** From the cabinet's promotion button to the hub, and there the seller's package. */
    private fun openPackage() {
        ScreenDriver.click(cabinet.requireActivity(), "Promote")
        ScreenDriver.waitUntil("the hub's package: ${texts()}") { texts().containsAll(listOf("My packages", "Top for 3 adverts")) }
        ScreenDriver.click(cabinet.requireActivity(), "Top for 3 adverts")
        ScreenDriver.waitUntil("the package's adverts") { controller.currentBackStackEntry?.destination?.route?.contains("PackageApply") == true }
    }

    @Test
    fun packageLiftsTheChosenAdvertsAndAsksWhenTheyExceedItsSlots() {
        openCabinet(ANNA)
        val pack = store.packages.single { it.userId == store.userByPhone(ANNA)!!.id }
        openPackage()
        val active = own().filter { it.status == Store.ACTIVE }.map { it.title }
        ScreenDriver.waitUntil("the seller's active adverts: ${texts()}") { active.all { it in texts() } && "0 of 3 used" in texts() }
        assertTrue(active.size >= 4)
        // two adverts, and one tapped twice by mistake
        tapCheckbox(active[0]); tapCheckbox(active[1]); tapCheckbox(active[2]); tapCheckbox(active[2])
        ScreenDriver.waitUntil("two chosen: ${texts()}") { "2 of 3 used" in texts() }
        ScreenDriver.click(cabinet.requireActivity(), "Apply")
        ScreenDriver.waitUntil("the confirmation: ${texts()}") { texts().containsAll(listOf("Apply the package to 2 adverts?", "1 of 3")) }
        // the sheet's "Apply"
        ViewModelProvider(controller.currentBackStackEntry!!)[ApplyPackageSheetViewModel::class.java].onEvent(ApplyPackageSheetEvent.Apply)
        ScreenDriver.waitUntil("the package applied to the two") { pack.adIds.map { store.ads[it]!!.title } == active.take(2) }

        // back in the cabinet: two more than the one slot left
        ScreenDriver.waitUntil("the cabinet") { controller.currentBackStackEntry?.destination?.route?.contains("MyAds") == true }
        openPackage()
        ScreenDriver.waitUntil("the rest: ${texts()}") { active[2] in texts() && "2 of 3 used" in texts() }
        tapCheckbox(active[2]); tapCheckbox(active[3])
        ScreenDriver.click(cabinet.requireActivity(), "Apply")
        ScreenDriver.waitUntil("the limit sheet: ${texts()}") {
            texts().containsAll(listOf("Not enough slots", "You chose 2 adverts, the package has 1 of 3 free", "Apply to 1 adverts"))
        }
        // the sheet's "Apply to 1 adverts"
        ViewModelProvider(controller.currentBackStackEntry!!)[PackageLimitExceededViewModel::class.java]
            .onEvent(PackageLimitExceededEvent.SelectOption(LimitOptionType.USE_PACKAGE_ONLY))
        ScreenDriver.waitUntil("the package full") { pack.adIds.size == 3 }
        assertEquals(active.take(3), pack.adIds.map { store.ads[it]!!.title })
        // told by the sheet, the package screen goes back to the hub
        ScreenDriver.waitUntil("the hub") { controller.currentBackStackEntry?.destination?.route?.endsWith("SelectPromotion") == true }
    }
}
