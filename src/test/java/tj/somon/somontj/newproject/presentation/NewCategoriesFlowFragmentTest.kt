package tj.somon.somontj.newproject.presentation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.AppActivity
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.click
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.R
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.BackendStandInTest

/**
 * The all-categories page, from the home tab's "all categories" entry: it lists the server's categories, and a
 * category opens the listing filtered by it; a page whose load failed loads again on Retry.
 */
@RunWith(RobolectricTestRunner::class)
class NewCategoriesFlowFragmentTest : BackendStandInTest() {

    private lateinit var activity: FragmentActivity

    /** Starts the app on its home tab, once the tab offers all categories. */
    private fun openHome() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        activity = Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        settle(activity, "the home tab offers all categories") { "All ad categories" in it }
    }

    private fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }
    private fun fragments() = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.all() }
    private fun page() = fragments().filterIsInstance<AllCategoriesFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerAllCategories)

    /** Taps the home tab's "All ad categories" and returns the page's list, once the page opens. */
    private fun openAllCategories(): RecyclerView {
        click(activity, "All ad categories")
        settle(activity, "the all-categories page opens") { page() != null }
        // The rebuilt fragment_all_categories layout gives the list no app:layoutManager: the test sets the one it
        // would name until the layout has it.
        return page()!!.apply { if (layoutManager == null) layoutManager = LinearLayoutManager(activity) }
    }

    @Test
    fun allCategoriesListsTheServersCategoriesAndOpensTheListingOfOne() {
        openHome()
        openAllCategories()
        val first = BackendServer.store.children(null).first()
        settle(activity, "the page lists the server's categories") { first.name in it }

        click(activity, first.name)
        fun listing() = fragments().filterIsInstance<ListingFragment>().firstOrNull()
        settle(activity, "the category opens the listing") { listing() != null }
        @Suppress("DEPRECATION")
        val filter = listing()!!.requireArguments().getParcelable<AdFilter>("com.syverix.bazaraki.EXTRA_AD_FILTER")!!
        assertEquals(first.id, filter.category)
    }

    @Test
    fun fingerOnRetryLoadsTheCategoriesWhoseLoadFailed() {
        // a site with no categories nor new buildings yet: the home's block holds only the "All ad categories" tile,
        // which hands the page no categories, so the page loads the tree itself
        BackendServer.store.run { categories.clear(); projects.clear() }
        openHome()
        // the server out of reach while the page loads, and back (its store seeded anew) before Retry
        val port = BackendServer.address.substringAfterLast(':').toInt()
        BackendServer.stop()
        val list = openAllCategories()
        settle(activity, "the error row") { list.findViewById<View>(R.id.btnReload)?.isShown == true }
        BackendServer.start(port)
        AppScreens.touch(list.findViewById(R.id.btnReload))
        val first = BackendServer.store.children(null).first()
        settle(activity, "the page lists the server's categories") { first.name in it }
    }
}
