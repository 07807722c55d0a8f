/*
 * Renders AdRubricItemNew rows through a GroupieAdapter into a RecyclerView, then reads the bound
 * titles and click results from its child views. Each test builds a fresh adapter and list, and
 * layOut must run after every update, since rows become children only once the list is measured
 * and laid out.
 */
package tj.somon.somontj.model.advert

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The post-ad category list: the app's AdRubricItemNew rows in a Groupie adapter, as the rubric screen builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RubricListTest {

    /**
     * Inflated rows get the app theme, which the bare test Application does not apply.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val adapter = GroupieAdapter()
    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        // With no animator, rows replaced by an update are not kept as disappearing children, so
        // childCount shows only the current rows.
        itemAnimator = null
        this.adapter = this@RubricListTest.adapter
    }

    private fun layOut() {
        // A fixed 1080x1920 size is large enough for every row in these tests to become a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * The row is a child index, not an adapter position; the two match here because the whole list
     * fits on screen.
     */
    private fun title(row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.tvRubric).text.toString()

    @Test
    fun rowsShowTheTypesAndATapNamesTheChosenOne() {
        // the rubric screen sets its listener first, then the presenter's items arrive
        var chosen: Item<*>? = null
        adapter.setOnItemClickListener { item, _ -> chosen = item }
        val cars = AdType(1, "Cars", "cars")
        val flats = AdType(2, "Flats", "flats")
        adapter.update(listOf(AdRubricItemNew(cars, cars.id), AdRubricItemNew(flats, flats.id)))
        layOut()
        assertEquals(listOf("Cars", "Flats"), listOf(title(0), title(1)))

        list.getChildAt(1).performClick()
        // assertSame checks that the clicked row carries the same AdType instance it was built
        // with, not just an equal one.
        assertSame(flats, (chosen as AdRubricItemNew).adType)
    }

    @Test
    fun anUpdateWithOtherTypesRebindsTheRows() {
        adapter.update(listOf(AdRubricItemNew(AdType(1, "Cars", "cars"), 1)))
        layOut()
        // The new list shares no ids with the old one, so both rows must be bound again rather
        // than reused.
        adapter.update(listOf(AdRubricItemNew(AdType(3, "Jobs", "jobs"), 3), AdRubricItemNew(AdType(4, "Pets", "pets"), 4)))
        layOut()
        assertEquals(2, list.childCount)
        assertEquals(listOf("Jobs", "Pets"), listOf(title(0), title(1)))
    }
}
