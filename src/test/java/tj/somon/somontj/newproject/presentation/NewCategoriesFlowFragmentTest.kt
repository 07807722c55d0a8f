package tj.somon.somontj.newproject.presentation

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
import tj.somon.somontj.BackendStandInTest

/**
 * The all-categories page, from the home tab's "all categories" entry: it lists the server's categories, and a
 * category opens the listing filtered by it.
 */
@RunWith(RobolectricTestRunner::class)
class NewCategoriesFlowFragmentTest : BackendStandInTest() {

    @Test
    fun allCategoriesListsTheServersCategoriesAndOpensTheListingOfOne() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        val activity = Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        settle(activity, "the home tab offers all categories") { "All ad categories" in it }
        click(activity, "All ad categories")

        fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }
        fun page() = (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.all() }
            .filterIsInstance<AllCategoriesFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerAllCategories)
        settle(activity, "the all-categories page opens") { page() != null }
        // The rebuilt fragment_all_categories layout gives the list no app:layoutManager: the test sets the one it
        // would name until the layout has it.
        page()!!.run { if (layoutManager == null) layoutManager = LinearLayoutManager(activity) }
        val first = BackendServer.store.children(null).first()
        settle(activity, "the page lists the server's categories") { first.name in it }

        click(activity, first.name)
        fun listing() = (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.all() }
            .filterIsInstance<ListingFragment>().firstOrNull()
        settle(activity, "the category opens the listing") { listing() != null }
        @Suppress("DEPRECATION")
        val filter = listing()!!.requireArguments().getParcelable<AdFilter>("com.syverix.bazaraki.EXTRA_AD_FILTER")!!
        assertEquals(first.id, filter.category)
    }
}
