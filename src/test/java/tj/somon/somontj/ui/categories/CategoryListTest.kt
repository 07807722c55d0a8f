package tj.somon.somontj.ui.categories

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tj.somon.somontj.presentation.categoies.Category

/** The category rows of the home tab: a Groupie list of the app's CategoryItems in a RecyclerView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryListTest {

    @Test
    fun rowsShowNameAndFormattedCountAndTapReachesTheScreen() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val tapped = mutableListOf<Int>()
        val categories = listOf(
            Category(id = 11, name = "Cars", advertsCount = 1234, parent = 1, rootParentId = 1),
            Category(id = 12, name = "Bikes", advertsCount = 1, parent = 1, rootParentId = 1),
        )
        val adapter = GroupieAdapter()
        adapter.update(categories.map { category -> CategoryItem(category) { tapped += category.id } })

        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

        assertEquals(2, list.childCount)
        val first = list.getChildAt(0)
        assertEquals("Cars", first.findViewById<TextView>(R.id.rubricTitle).text.toString())
        val count = first.findViewById<TextView>(R.id.adsCount).text.toString()
        assertEquals(context.resources.getQuantityString(R.plurals.adsCount, 1234, "1,234"), count)
        // a sub-category keeps its icon's room but shows none
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.categoryIcon).visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        list.getChildAt(1).performClick()
        assertTrue(tapped == listOf(12))
    }
}
