/*
 * Drives the new-building screens in Robolectric against the data in BackendServer.store. openList
 * launches AppActivity from its launcher intent, opens the new-buildings list from the home tile
 * and sets the shared activity and decor, so texts, tap, shown, projectList and scrollTo only work
 * after it. Lists are read by scrolling their RecyclerView one position at a time and idling the
 * main looper, because only bound rows have views to read. The expected values come from the store
 * itself, and one test adds projects to it and removes them again. The last two tests bind a
 * single card item to a freshly inflated layout, without any activity.
 */
package com.syverix.presentation.newbuilding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Project
import com.aldenex.compose.ScreenDriver.waitFor
import com.facebook.drawee.backends.pipeline.Fresco
import com.aldenex.compose.ScreenDriver
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.syverix.bazaraki.R
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.coreui.items.newbuilding.ListingNewBuildingItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardCompanyItem
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.presentation.developer.DeveloperCardFragment
import com.syverix.presentation.newbuilding.bottomsheets.mapNewBuilding.MapNewBuildingBottomSheetFragment
import com.syverix.presentation.newbuilding.map.NewBuildingsMapEvent
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment
import com.syverix.presentation.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.databinding.ItemListingNewBuildingBinding
import tj.somon.somontj.databinding.ItemNewBuildingCompanyBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.ui.home.HomeComposeFragment
import java.time.Duration
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.ui.home.AppScreens.touch

/** New-building projects as the home screen opens them (its "New buildings" category), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class NewBuildingsTest : BackendStandInTest() {

    /**
     * Application context, used to build the launcher intent, start Fresco and read string
     * resources.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Root view for find and screenTexts; it is set by openList, so reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var decor: View
    private lateinit var activity: AppActivity

    /** Texts on screen, with those of open sheets and dialogs (windows of their own). */
    private fun texts() = screenTexts(decor) + all(activity.supportFragmentManager).filterIsInstance<DialogFragment>()
        .mapNotNull { it.dialog?.window?.decorView }.flatMap { screenTexts(it) }

    /**
     * Walks the fragments depth first, each fragment followed by those of its child manager, so
     * sheets nested inside other fragments are found too; shown() takes the last match in this
     * order.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Taps the view around the text [text], as a finger would. */
    private fun tap(text: String) {
        // Finds the first visible TextView whose whole text equals text; a hidden view returns
        // null before its children are checked, so nothing inside a gone subtree can be tapped.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The failure message lists every text on screen and in dialogs, so a missed label shows
        // what was there instead.
        var v: View? = find(decor) ?: throw AssertionError("no $text in ${texts()}")
        // Labels rarely hold the click listener, so the search climbs to the nearest clickable
        // ancestor; if no ancestor is clickable, v ends as null and v!! throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        // past the app's double-tap guard (SingleClickListener: 2 s on the looper's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // performClick returns true only when a listener handled the click, so a row without a
        // handler fails with its text as the message.
        assertTrue(text, v!!.performClick())
    }

    /**
     * Null until a fragment of type F is resumed, which lets waitFor conditions poll it without
     * throwing.
     */
    private inline fun <reified F : Fragment> shown(): F? =
        all(activity.supportFragmentManager).filterIsInstance<F>().lastOrNull { it.isResumed }

    /** Opens the app and taps the home screen's "New buildings" tile, which the settings show while the server has projects. */
    private fun openList() {
        // The cards' SimpleDraweeViews need Fresco, which the Application doesn't start yet.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        // The launcher intent starts the app along its normal start path, and setup() takes the
        // activity through create, start and resume.
        activity = Robolectric.buildActivity(AppActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        decor = activity.window.decorView
        waitFor(activity, "the home tab") { shown<HomeComposeFragment>() != null }
        val tile = app.getString(R.string.new_building_category)
        waitFor(activity, "the new-buildings tile") { tile in it }
        // tap() only matches TextViews, so the home tile is clicked through ScreenDriver.
        ScreenDriver.click(activity, tile)
        // The list counts as loaded once the first project's title shows anywhere, dialogs
        // included.
        waitFor(activity, "the list") { store.projects.first().title in texts() }
    }

    /**
     * Throws unless NewBuildingListFragment is resumed.
     */
    private fun projectList() = shown<NewBuildingListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvItems)

    /** Texts of the project list's rows. */
    private fun listed() = listTexts(projectList())

    /** Scrolls the project list to the row showing [text]. */
    private fun scrollTo(text: String) {
        // Tries each position from 0 and stops at the first one where text is on screen; first()
        // throws NoSuchElementException when no row ever shows it.
        val rv = projectList()
        (0 until rv.adapter!!.itemCount).first { i ->
            rv.scrollToPosition(i)
            // The idle lets the scroll and the layout run, so screenTexts sees the rows that were
            // just bound.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            text in screenTexts(rv)
        }
    }

    /**
     * A getter rather than a stored value, so every read sees the current BackendServer.store.
     */
    private val store get() = BackendServer.store

    /** Texts of a list's rows, scrolled through from the top as a user would. */
    private fun listTexts(rv: RecyclerView): List<String> = (0 until (rv.adapter?.itemCount ?: 0)).flatMap { i ->
        rv.scrollToPosition(i)
        // Each scroll must be laid out before its texts are read; a null adapter gives zero
        // positions and an empty list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Neighbouring positions show overlapping rows, so the same text is collected several
        // times and distinct() keeps its first occurrence in scroll order.
        screenTexts(rv)
    }.distinct().also {
        // Scrolling back to the top leaves the list as a user found it, so a later scrollTo or tap
        // starts from position 0.
        rv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun listIsSortedAndOpensTheProjectCardAndItsDeveloper() {
        openList()
        // Only checks that every project title appears; other row texts may come and go.
        assertTrue(listed().toString(), listed().containsAll(store.projects.map { it.title }))
        // the sort sheet's "Cheapest first": projects by their cheapest flat
        shown<NewBuildingListFragment>()!!.viewModel.processUIEvent(NewBuildingListEvent.SortingChanged(ListingSorting("Cheapest first", "price")))
        // Each project is keyed by the smallest third value of its offers. For example, projects
        // whose cheapest offers are 300000 and 250000 sort with the 250000 one first. minOf throws
        // if a project has no offers.
        val cheapestFirst = store.projects.sortedBy { p -> p.offers.minOf { it.third } }.map { it.title }
        // Filtering the rows down to the titles compares only the relative order of the projects,
        // so the other row texts can't break the check.
        waitFor(activity, "the cheapest first") { listed().filter { it in cheapestFirst } == cheapestFirst }
        val towers = store.projects.first { it.slug == "riverside-towers" }
        scrollTo(towers.title)
        tap(towers.title)
        waitFor(activity, "the card") { texts().containsAll(listOf("About the project", towers.description, "Riverstone Builders")) }
        // Opening the card is expected to add exactly one view to this project in the store.
        assertEquals(1, towers.views)

        // more of the developer's projects than a page of the stand-in's answer (20): the last comes on the next page
        val more = (1..19).map { Project(store.nextId(), "plot-$it", "Plot $it", 1, 1, 102, "A plot.", "2029", listOf(Triple(1, 40, 300000))) }
        // The plots are added before the developer card is opened, so its first load already sees
        // them.
        store.projects += more
        tap("Riverstone Builders")
        // Empty while the developer card or its list is missing, so the wait keeps polling instead
        // of throwing.
        fun developerList() = shown<DeveloperCardFragment>()?.view?.findViewById<RecyclerView>(R.id.rvItems)?.let { listTexts(it) }.orEmpty()
        var list = emptyList<String>()
        // The last texts read are kept in list, so the check below can report them.
        waitFor(activity, "the developer card") {
            list = developerList()
            list.containsAll(listOf("About", "Builds homes by the river since 2005.", "Riverside Towers", "Old Town Residence"))
        }
        // Harbour Lights belongs to another developer and must not appear on this developer's
        // card.
        assertTrue(list.toString(), "Harbour Lights" !in list)
        // scrolled through to its end, the list fetches the next page
        waitFor(activity, "the developer's next page") { "Plot 19" in developerList() }
        // Takes the plots out of the global store again.
        store.projects -= more
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun listAndCardShowTheirTextsApartInReadingOrder() {
        openList()
        AppScreens.snapshot(activity, "new_building_list")
        // the flats under each project are rows of their own layout (item_listing_apartment), checked with the listing's rows
        val rv = projectList()
        // Texts inside each visible row's offers list are gathered as pairs, so they can be
        // removed from the screen's texts below.
        val flats = (0 until rv.childCount).flatMap { AppScreens.shownTexts(rv.getChildAt(it).findViewById(R.id.rvOffers)) }.toSet()
        val list = AppScreens.shownTexts(decor).filter { it !in flats }
        // Compares every pair of texts whose bounds intersect; the identity test skips a text
        // against itself but still compares equal texts at different places.
        assertTrue(list.toString(), list.none { a -> list.any { b -> a !== b && android.graphics.Rect.intersects(a.second, b.second) } })
        val towers = store.projects.first { it.slug == "riverside-towers" }
        // Reading order is top first, then left, for texts on the same line.
        val read = list.sortedWith(compareBy({ it.second.top }, { it.second.left })).map { it.first }
        val row = listOf("New buildings", "Riverstone Builders", towers.title, towers.description, "Riverside, Northfield")
        // take(5) keeps the check to the first project row, since later rows repeat texts such as
        // the developer's name.
        assertEquals(row, read.filter { it in row }.take(5))

        tap(towers.title)
        waitFor(activity, "the card") { texts().containsAll(listOf("About the project", towers.description, "Riverstone Builders")) }
        AppScreens.snapshot(activity, "new_building_card")
        // assertTextsApart returns the card's texts, which are then filtered and compared in
        // order.
        val card = AppScreens.assertTextsApart(decor)
        val order = listOf(towers.title, "About the project", towers.description, "Flats", "Construction", "Riverstone Builders",
            app.getString(R.string.advertise_call), app.getString(R.string.new_building_more))
        assertEquals(order, card.filter { it in order })
    }

    @Test
    fun mapShowsTheProjectsInItsRegionAndOpensOne() {
        openList()
        // Switches to the map through the list's view model rather than by tapping a control.
        shown<NewBuildingListFragment>()!!.viewModel.processUIEvent(NewBuildingListEvent.OnMapView)
        waitFor(activity, "the map") { shown<NewBuildingsMapFragment>() != null }
        val map = shown<NewBuildingsMapFragment>()!!.viewModel
        // the map first fits its camera to the projects and loads that region, each load setting the list as it ends:
        // the user moves on once the map's state has stayed the same for two seconds
        var last = map.uiState
        var since = System.currentTimeMillis()
        ScreenDriver.waitUntil("the map's own camera settles") {
            // Any new state object restarts the two-second count, so a load that lands late pushes
            // the settle time back.
            if (map.uiState !== last) { last = map.uiState; since = System.currentTimeMillis() }
            // Waits for loading to finish, no zoom to be pending, and more than 2000 ms of
            // wall-clock time without a state change.
            last.isNewBuildingsLoaded && !last.isNeedZoom && System.currentTimeMillis() - since > 2000
        }
        // the camera settles on the harbour city's region
        map.processUIEvent(NewBuildingsMapEvent.BoundingBoxChanged(CoordinateBounds(Point.fromLngLat(69.0, 40.0), Point.fromLngLat(70.0, 41.0))))
        // Only Harbour Lights lies inside these bounds, so the loaded list must be exactly that
        // one title.
        waitFor(activity, "the projects in the region") { map.uiState.newBuildings.map { it.title } == listOf("Harbour Lights") }
        // single() throws if the region holds more than one project.
        map.processUIEvent(NewBuildingsMapEvent.OnNewBuildingClick(map.uiState.newBuildings.single()))
        waitFor(activity, "the project sheet") { shown<MapNewBuildingBottomSheetFragment>() != null && "Sea views from every floor." in texts() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun projectPicturesAreDrawnAndAFingerOnTheCardsPictureOpensTheGallery() {
        openList()
        // findViewById returns the first iconPreview in the list, which is the picture of the
        // first bound row.
        val listed = projectList().findViewById<View>(R.id.iconPreview)
        // In native graphics mode a picture that was really laid out has a height above 1 pixel.
        assertTrue("the list's picture ${listed.width}x${listed.height}", listed.isShown && listed.height > 1)
        val towers = store.projects.first { it.slug == "riverside-towers" }
        scrollTo(towers.title)
        tap(towers.title)
        waitFor(activity, "the card's picture") { shown<NewBuildingCardFragment>()?.view?.findViewById<View>(R.id.iconPreview)?.isShown == true }
        AppScreens.snapshot(activity, "new_building_card_picture")
        touch(shown<NewBuildingCardFragment>()!!.requireView().findViewById(R.id.iconPreview))
        // Robolectric records started activities instead of running them, so the gallery is
        // checked by the component of the next recorded intent.
        waitFor(activity, "the gallery") { shadowOf(activity).peekNextStartedActivity()?.component?.className == ImagesPreviewActivity::class.java.name }
    }

    @Test
    fun aFingerOnTheSearchIconOpensTheSearchWhoseClearAndBackIconsWork() {
        openList()
        touch(shown<NewBuildingListFragment>()!!.requireView().findViewById(R.id.iconSearch))
        waitFor(activity, "the search") { shown<SearchFragment>() != null }
        val search = shown<SearchFragment>()!!.requireView()
        val field = search.findViewById<EditText>(R.id.searchEditText)
        field.setText("Towers")
        touch(search.findViewById(R.id.cancelSearch))
        // The clear icon must empty the field, not just hide the keyboard.
        assertEquals("", field.text.toString())
        val toolbar = search.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's navigation button is an ImageButton child; the first one found is taken as
        // the back icon.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.firstOrNull { it is android.widget.ImageButton }
        assertTrue("the search's back icon", toolbar.navigationIcon != null && back != null)
        touch(back!!)
        waitFor(activity, "the list again") { shown<SearchFragment>() == null && shown<NewBuildingListFragment>() != null }
    }

    @Test
    fun aRecycledListCardReportsAPictureScrollOnlyForTheProjectItNowShows() {
        // The theme wrapper lets the layout resolve its theme attributes when it is inflated
        // outside any activity.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val binding = ItemListingNewBuildingBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_listing_new_building, null))
        val reported = mutableListOf<String>()
        // the list scrolled so that one card's view shows the first project, then the second
        listOf("First", "Second").forEach { title ->
            ListingNewBuildingItem(GlideSyverix.with(context), NewBuilding.DEFAULT.copy(title = title, images = listOf("a", "b")),
                false, {}, { reported += it.title }).bind(binding, 0)
        }
        // A horizontal scroll of 100 pixels on the pictures fires the scroll callback of the item
        // bound last.
        binding.rvImages.smoothScrollBy(100, 0)
        // Only "Second" may be reported: the listener from the first bind must not stay on the
        // reused view.
        assertEquals(listOf("Second"), reported)
    }

    @Test
    fun aRecycledCompanyCardReportsAPictureScrollOnlyForTheProjectItNowShows() {
        // The company card layout needs Fresco as well, and this test does not go through
        // openList.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val binding = ItemNewBuildingCompanyBinding.bind(inflater.inflate(R.layout.item_new_building_company, null))
        val reported = mutableListOf<String>()
        listOf("First", "Second").forEach { title ->
            NewBuildingCardCompanyItem(NewBuilding.DEFAULT.copy(title = title, images = listOf("a", "b")),
                onImagePreviewClickAction = { _, _ -> }, onImageScrollRightAction = { reported += it.title }).bind(binding, 0)
        }
        binding.rvImages.smoothScrollBy(100, 0)
        // As with the list card, only the project from the latest bind may be reported.
        assertEquals(listOf("Second"), reported)
    }
}
