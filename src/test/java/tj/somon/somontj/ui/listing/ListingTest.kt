package tj.somon.somontj.ui.listing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import org.robolectric.annotation.GraphicsMode
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Ad
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.syverix.bazaraki.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.syverix.domain.newbuilding.ListingSorting
import java.time.Duration
import java.util.Date
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.AppActivity
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.author.AuthorActivity
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyItem

/**
 * A category's listing as the home tab's rubric opens it, against the backend stand-in: its first page (with the ad
 * slots the listing keeps every 7th row, empty while BuildConfig's ads flags are off), the next page on scrolling to
 * the end, the server's order on a sort choice, its fast filters (and the empty row when nothing matches), the
 * listing's map, and the legacy seller screen.
 */
@RunWith(RobolectricTestRunner::class)
class ListingTest {

    companion object {
        private const val CARS = 11

        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
            seedCars()
        }

        /** More cars than one listing page (18) holds, older and cheaper than the seeded ones. */
        private fun seedCars() {
            val store = BackendServer.store
            val old = System.currentTimeMillis() - 30L * 86_400_000
            repeat(25) { i ->
                val id = store.nextId()
                val date = Date(old - i * 60_000L)
                store.ads[id] = Ad(id, 101, "Used car $i", "Runs well", "${1000 + i * 10}", CARS, 1, emptyList(), mutableListOf(),
                    JsonObject(), date, date)
            }
        }

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()
    }

    private lateinit var activity: AppActivity

    /** The adverts in the listing's list, in order. */
    private fun shownTitles() =
        AppScreens.listItems(activity.screen<LineListingFragment>()?.view).mapNotNull { (it as? LineAdvertItem)?.liteAd?.title }

    private fun openCarsListing(): ListingPresenter = openListing(CARS, "Cars")

    private fun openListing(rubric: Int, name: String): ListingPresenter {
        activity = AppScreens.launch(freshInstall = false)
        idleUntil("the home feed") { activity.screen<HomeComposeFragment>()?.viewModel?.provideState()?.value is HomeState.UiState }
        activity.screen<HomeComposeFragment>()!!.viewModel.handleRubricClick(LiteCategory(rubric, name))
        idleUntil("the listing") { shownTitles().isNotEmpty() }
        return activity.screen<ListingFragment>()!!.listingPresenter
    }

    /** Adds an advert of seller 101 in [rubric] with [attrs], raised now. */
    private fun addAdvert(rubric: Int, title: String, vararg attrs: Pair<String, String>) {
        val store = BackendServer.store
        val id = store.nextId()
        store.ads[id] = Ad(id, 101, title, "Own record", "5000", rubric, 1, emptyList(), mutableListOf(),
            JsonObject().apply { attrs.forEach { (k, v) -> addProperty(k, v) } }, Date(), Date())
    }

    /** Scrolls the listing's row of filter chips to the chip [name], as a swipe along the row does, and taps it. */
    private fun tapChip(name: String) {
        val chips = activity.screen<ListingFragment>()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.syverix.bazaraki.R.id.rvFastFilters)
        idleUntil("the $name chip") { AppScreens.listItems(chips).any { (it as? FastFilterItem)?.fastFilter?.name == name } }
        chips.scrollToPosition(AppScreens.listItems(chips).indexOfFirst { (it as? FastFilterItem)?.fastFilter?.name == name })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // chips take taps once the clock has run a while
        ScreenDriver.click(activity, name)
    }

    /** The choice sheet's toolbar reads the filter's [name] at its top, above the list, and its Apply lies below the list. */
    private fun assertTitledAboveTheList(sheet: View, name: String) {
        fun top(id: Int) = IntArray(2).also { sheet.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertEquals(name, sheet.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())
        assertTrue("toolbar, list, Apply from the top", top(R.id.toolbar) < top(R.id.rvItems) && top(R.id.rvItems) < top(R.id.btnApply))
    }

    /** The shown sheet of type [T] once its view is there. */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> sheet(): T {
        idleUntil("the ${T::class.simpleName}") { AppScreens.fragments(activity).filterIsInstance<T>().firstOrNull()?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // its buttons take taps once the clock has run a while
        return AppScreens.fragments(activity).filterIsInstance<T>().first()
    }

    private fun carsOnServer(ordering: String? = null) =
        BackendServer.store.search(listOfNotNull("rubric" to "$CARS", ordering?.let { "ordering" to it })).map { it.title }

    @Test
    fun rubricOpensItsListingThatPagesOnAndSortsAsChosen() {
        val presenter = openCarsListing()
        // the first page (18), in the server's order; the presenter may already have asked for the next one
        assertEquals(carsOnServer().take(shownTitles().size), shownTitles())
        assertTrue(shownTitles().size >= 18)

        idleUntil("the last page") { presenter.onScrolledToEnd(); shownTitles().size == carsOnServer().size }
        assertEquals(carsOnServer(), shownTitles())

        presenter.handleSortBySelection(ListingSorting("Cheapest first", "cheapest"))
        idleUntil("the cheapest first") { shownTitles().firstOrNull() == "Used car 0" }
        assertEquals(carsOnServer("cheapest").take(18), shownTitles().take(18))
    }

    @Test
    fun optionRangeModalNarrowsTheListing() {
        // a finger puts a device in touch mode, where a sheet gives none of its fields focus until touched
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        addAdvert(32, "Laptop 13 inch", "screen" to "13")
        addAdvert(32, "Laptop 16 inch", "screen" to "16")
        openListing(32, "Laptops")
        tapChip("Screen")
        val modal = sheet<com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment>()
        // each end of the range once, labelled: the field tapped is the one its layout (label, errors) holds
        val ends = listOf(com.syverix.bazaraki.R.id.textLayoutMin to com.syverix.bazaraki.R.id.textMin, com.syverix.bazaraki.R.id.textLayoutMax to com.syverix.bazaraki.R.id.textMax)
            .map { (layout, field) -> modal.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(layout) to modal.requireView().findViewById<View>(field) }
        assertTrue(ends.all { (layout, field) -> layout.editText === field })
        assertEquals(listOf("From", "To"), ends.map { it.first.hint.toString() })
        AppScreens.touch(modal.requireView().findViewById(com.syverix.bazaraki.R.id.textMin))
        idleUntil("the screen sizes") { AppScreens.fragments(activity).any { it is com.aldenex.fastfiltermodals.OptionChoiceDialogFragment } }
        ScreenDriver.click(activity, "14")
        modal.requireView().findViewById<View>(com.syverix.bazaraki.R.id.btnApply).performClick()
        idleUntil("the laptops from 14 inch") { shownTitles() == listOf("Laptop 16 inch", "Laptop 15 inch") }
    }

    @Test
    fun singleChoiceModalNarrowsTheListing() {
        addAdvert(31, "Phone sealed in its box", "condition" to "New")
        openListing(31, "Phones")
        // Apply with nothing chosen: nothing is thrown on the main thread (a device would close the app), every phone
        // shows and the chip reads its name
        val thrown = AppScreens.thrownDuring { thrown ->
            tapChip("Condition")
            AppScreens.touch(sheet<com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment>().requireView().findViewById(com.syverix.bazaraki.R.id.btnApply))
            val settled = System.currentTimeMillis() + 3_000
            idleUntil("the filter applied") { thrown.isNotEmpty() || System.currentTimeMillis() > settled }
        }
        assertEquals(emptyList<Throwable>(), thrown)
        assertEquals(setOf("Phone sealed in its box", "Smartphone 128 GB"), shownTitles().toSet())
        ScreenDriver.waitFor(activity, "the chip's name") { "Condition" in it }
        tapChip("Condition")
        val modal = sheet<com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment>()
        assertTitledAboveTheList(modal.requireView(), "Condition")
        ScreenDriver.click(activity, "New")
        AppScreens.touch(modal.requireView().findViewById(com.syverix.bazaraki.R.id.btnApply))
        idleUntil("the new phones") { shownTitles() == listOf("Phone sealed in its box") }
    }

    @Test
    fun singleChoiceChipKeepsItsChoiceWhileTheListingLoads() {
        openListing(31, "Phones")
        tapChip("Condition")
        val modal = sheet<com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment>()
        ScreenDriver.click(activity, "Used")
        val chips = activity.screen<ListingFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvFastFilters)
        // a slow server: its answer to the narrowed listing is held back while the chip, reading the choice, is tapped again
        val again = synchronized(BackendServer.store) {
            AppScreens.touch(modal.requireView().findViewById(R.id.btnApply))
            idleUntil("the sheet closed") { AppScreens.fragments(activity).none { it is com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment } }
            ScreenDriver.waitUntil("the chip reads the choice") { AppScreens.shownTexts(chips).map { it.first }.let { "Used" in it && "Condition" !in it } }
            val at = AppScreens.listItems(chips).indexOfFirst { (it as? FastFilterItem)?.fastFilter?.name == "Condition" }
            chips.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.fastFilterChip).performClick()
            sheet<com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment>().requireView()
        }
        // its sheet opens on the choice, and Apply unchanged keeps the used phones
        val rows = again.findViewById<RecyclerView>(R.id.rvItems).let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.RadioButton>(R.id.rbTitle) } }
        assertEquals("the sheet opens on the choice", listOf("Used"), rows.filter { it.isChecked }.map { it.text.toString() })
        AppScreens.touch(again.findViewById(R.id.btnApply))
        idleUntil("the used phones") { shownTitles().toSet() == setOf("Smartphone 128 GB") }
    }

    @Test
    fun mapSwitchOpensTheListingsMap() {
        val presenter = openCarsListing()
        val map = activity.getString(R.string.menu_map)
        ScreenDriver.waitFor(activity, "the map switch names the map") { map in it && it.none { text -> "%1\$s" in text } }
        presenter.onSwitchViewClicked(ViewType.LINE)
        idleUntil("the map") { activity.screen<ListingMapboxFragment>()?.view != null }
    }

    @Test
    fun fastFilterChipsAreAsWideAsTheirText() {
        openCarsListing()
        val chips = activity.screen<ListingFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvFastFilters)
        ScreenDriver.waitUntil("the fast filter chips") { chips.adapter!!.itemCount > 2 && chips.childCount > 0 && chips.width > 0 }
        for (i in 0 until chips.childCount) assertTrue("chip $i spans the row", chips.getChildAt(i).width < chips.width / 2)
    }

    @Test
    fun typedYearRangeNarrowsTheListing() {
        // a device up for a while, as the chips' double-tap guard (no tap within 2 s of time 0) expects
        ScreenDriver.startProcess()
        openCarsListing()
        ScreenDriver.click(activity, "Year")
        ScreenDriver.waitUntil("the range sheet") { activity.screen<RangeBottomSheetFragment>()?.view != null }
        val sheet = activity.screen<RangeBottomSheetFragment>()!!.requireView()
        // what the user types into the sheet's lower and upper boxes
        sheet.findViewById<TextInputLayout>(R.id.textLayoutMin).editText!!.setText("2014")
        sheet.findViewById<TextInputLayout>(R.id.textLayoutMax).editText!!.setText("2016")
        ScreenDriver.click(activity, activity.getString(R.string.btn_apply))
        ScreenDriver.waitUntil("the cars of 2014-2016") { shownTitles() == listOf("Toyota Corolla 2015") }

        // a range that nothing falls in: the listing's empty row says so; the chip reads the range chosen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // chips take taps once the clock has run a while
        ScreenDriver.click(activity, "2014 - 2016")
        sheet<RangeBottomSheetFragment>().requireView().run {
            findViewById<TextInputLayout>(R.id.textLayoutMin).editText!!.setText("1990")
            findViewById<TextInputLayout>(R.id.textLayoutMax).editText!!.setText("1991")
        }
        ScreenDriver.click(activity, activity.getString(R.string.btn_apply))
        ScreenDriver.waitFor(activity, "the empty listing's words") { activity.getString(R.string.listing_nothing_found) in it }
    }

    @Test
    fun onlyALoweredPriceShowsTheOldPriceStruckThrough() {
        openCarsListing()
        // the listing's row of the advert titled [title], as its list draws it
        fun row(title: String): View = activity.screen<LineListingFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).let { list ->
            @Suppress("UNCHECKED_CAST") val adapter = list.adapter as com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>
            val at = (0 until adapter.itemCount).first { (adapter.getItem(it) as? LineAdvertItem)?.liteAd?.title == title }
            adapter.createViewHolder(list, adapter.getItemViewType(at)).also { adapter.bindViewHolder(it, at) }.itemView
        }
        idleUntil("the cars") { shownTitles().containsAll(listOf("Toyota Corolla 2015", "Honda Civic 2018")) }
        // the Corolla's price was lowered from 105000: the old one shows, struck through; the Civic's never was: no old price
        val old = row("Toyota Corolla 2015").findViewById<android.widget.TextView>(R.id.tvOldPrice)
        assertTrue(old.visibility == View.VISIBLE && old.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(tj.somon.somontj.util.CustomFormats.formatPriceWithConversion(activity, 105000.0), old.text.toString())
        assertFalse(row("Honda Civic 2018").findViewById<View>(R.id.tvOldPrice).visibility == View.VISIBLE)
    }

    @Test
    fun chosenBrandShowsOnItsChipFromTheServer() {
        addAdvert(CARS, "Kia Rio 2020", "brand" to "Kia", "year" to "2020")
        openCarsListing()
        // nothing chosen yet: the chip reads its name
        ScreenDriver.waitFor(activity, "the chip's name") { "Brand" in it }
        tapChip("Brand")
        val brands = sheet<com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment>()
        assertTitledAboveTheList(brands.requireView(), "Brand")
        // two brands: the cars of either, and no other
        ScreenDriver.click(activity, "Kia")
        ScreenDriver.click(activity, "Honda")
        AppScreens.touch(brands.requireView().findViewById(R.id.btnApply))
        ScreenDriver.waitUntil("the Kias and Hondas") { shownTitles().toSet() == setOf("Kia Rio 2020", "Honda Civic 2018") }
        // the chips as the server's answer rebuilt them
        val chips = activity.screen<ListingFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvFastFilters)
        ScreenDriver.waitUntil("the chip reads the choice") { AppScreens.shownTexts(chips).map { it.first }.let { "Honda +1" in it && "Brand" !in it } }
    }

    @Test
    fun legacySellerScreenListsTheSellersAdverts() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppScreens.startSdks(context)
        val seller = Robolectric.buildActivity(AuthorActivity::class.java, AuthorActivity.getStartIntent(context, 102, "Seller"))
            .setup().get()
        val sellersAdverts = BackendServer.store.search(listOf("user" to "102")).map { it.title }
        ScreenDriver.waitUntil("the seller's adverts") {
            AppScreens.listItems(seller.screen<LineListingFragment>()?.view)
                .mapNotNull { (it as? LineAdvertItem)?.liteAd?.title ?: (it as? LineAdVacancyItem)?.model?.liteAd?.title } == sellersAdverts
        }
    }

    /** The listing's first advert row on screen and its advert. */
    private fun firstRow(): Pair<View, LineAdvertItem> {
        val list = activity.screen<LineListingFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil("a row laid out") { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.tvTitle) != null } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.tvTitle) != null }
        return row to (list.getChildViewHolder(row) as GroupieViewHolder).item as LineAdvertItem
    }

    /** A finger going down at [view]'s middle, moving [dy] down in steps, and lifting, through the window. */
    private fun finger(view: View, dy: Int = 0) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * step / 10f, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        if (dy != 0) (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, if (dy != 0) 10 else 0)
        ScreenDriver.idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun electronicsListingShowsEachTextApart() {
        openListing(3, "Electronics")
        val (row, item) = firstRow()
        AppScreens.snapshot(activity, "listing_electronics")
        val texts = AppScreens.assertTextsApart(activity.screen<ListingFragment>()!!.requireView())
        assertTrue(activity.getString(R.string.menu_map) in texts)
        val price = row.findViewById<TextView>(R.id.tvPrice).text.toString()
        val place = row.findViewById<TextView>(R.id.textPlace).text.toString()
        assertEquals(listOf(item.liteAd.title, price, place), AppScreens.assertTextsApart(row).filter { it in setOf(item.liteAd.title, price, place) })
    }

    @Test
    fun fingerOnARowOpensThatAdvert() {
        openListing(3, "Electronics")
        val (row, item) = firstRow()
        finger(row.findViewById(R.id.tvTitle))
        idleUntil("the advert page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(item.liteAd.id, shadowOf(activity).nextStartedActivity.getIntExtra("extra_advert_id", -1))
    }

    @Test
    fun fingerOnARowsPictureOpensThatAdvert() {
        openListing(3, "Electronics")
        val (row, item) = firstRow()
        val pictures = row.findViewById<RecyclerView>(R.id.rvImages)
        idleUntil("the row's picture") { pictures.childCount > 0 }
        val picture = pictures.getChildAt(0)
        // sized by its row, not wrapped to the 1 px Fresco gives a picture that wraps its content
        assertTrue("the row's picture is ${picture.width}x${picture.height} px", picture.height > 1 && picture.height == pictures.height)
        finger(picture)
        idleUntil("the advert page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(item.liteAd.id, shadowOf(activity).nextStartedActivity.getIntExtra("extra_advert_id", -1))
    }

    @Test
    fun rowReadsItsAttributesOnOneLine() {
        openListing(32, "Laptops")
        val list = activity.screen<LineListingFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Laptop 15 inch" }
        idleUntil("the laptop's row") { row() != null }
        // its condition and screen, with the splitter between them: "New", ",", "15 in"
        val attributes = AppScreens.shownTexts(row()!!.findViewById(R.id.rvFeatureAttributes))
        assertTrue("attributes: $attributes", attributes.size == 3 && attributes.map { it.second.top }.distinct().size == 1)
    }

    @Test
    fun pullingTheListingDownAsksTheServerAgain() {
        openListing(3, "Electronics")
        addAdvert(31, "Phone listed after the first page came")
        val (row, _) = firstRow()
        // from the title, near the row's top: with a slow server the bottom bar still shows over the row's middle
        finger(row.findViewById(R.id.tvTitle), dy = 400)
        // a device's frame calls the spinner's onAnimationEnd once it stands in place, which starts the refresh;
        // Robolectric runs the animation without that call, so the test makes it
        val pull = row.parent.parent as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        val spinner = (0 until pull.childCount).map { pull.getChildAt(it) }.first { it !is RecyclerView }
        idleUntil("the spinner in place") { pull.isRefreshing && spinner.animation?.hasEnded() != false }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        idleUntil("the new advert") { "Phone listed after the first page came" in shownTitles() }
    }

    @Test
    fun fingerOnRetryReloadsTheListingWhoseLoadFailed() {
        val presenter = openListing(3, "Electronics")
        // the server out of reach while the listing reloads, and back (its store seeded anew) before Retry
        val port = BackendServer.address.substringAfterLast(':').toInt()
        BackendServer.stop()
        presenter.onRefresh()
        val list = activity.screen<LineListingFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the error row's first layouts ask for the page again by themselves (the list's end is in sight), so the server
        // comes back only once the Retry row has stood alone in the list for a while
        var steady = 0
        idleUntil("the Retry row") {
            val alone = AppScreens.listItems(list).size == 1 && list.findViewById<View>(R.id.btnRetry)?.isShown == true
            steady = if (alone) steady + 1 else 0
            steady >= 20
        }
        BackendServer.start(port)
        seedCars()
        AppScreens.touch(list.findViewById(R.id.btnRetry))
        idleUntil("the listing reloaded") { shownTitles().isNotEmpty() }
    }

    @Test
    fun fingerOnTheToolbarsBackArrowLeavesTheListing() {
        openListing(3, "Electronics")
        val toolbar = activity.screen<ListingFragment>()!!.requireView().findViewById<android.view.ViewGroup>(R.id.toolbar)
        AppScreens.touch((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton })
        idleUntil("the home feed") { activity.screen<ListingFragment>() == null && activity.screen<HomeComposeFragment>()?.view != null }
    }

    @Test
    fun placeRowWithoutRadiiOpensTheListOfPlaces() {
        openCarsListing()
        AppScreens.touch(activity.screen<ListingFragment>()!!.requireView().findViewById(R.id.searchLayout))
        idleUntil("the list of places") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(com.syverix.presentation.locationfilter.LocationFilterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }
}
