/*
 * Robolectric tests that bind AdListSelectionView to an AdAttributeDescription built from JSON and
 * a list of StringValues, lay the view out, and read its rows back from the RecyclerView. rows()
 * moves the main looper's clock before anything is read or clicked, and the single-choice test
 * binds the same view twice to see the rows replaced. Handlers append to local lists, so the
 * assertions check what each handler received and in what order.
 */
package tj.somon.somontj.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.advert.StringValue

/**
 * The post-ad form's choice list: the app's own Groupie items bound in its RecyclerView, a row's click reaching the
 * handler the form passes, a rebind showing the new rows, and the multiple choice toggling its box.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdListSelectionViewTest {

    /**
     * The theme is set on the activity the tests pass to each view, so views made later inflate
     * under the app theme.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }
    /**
     * The handler's key comes from name ("condition" below), and the header shows verbose_name.
     */
    private val description = AdAttributeDescription(JSONObject("""{"name": "condition", "verbose_name": "Condition"}"""))

    /** Lays the list out; the clock moves on past the rows' double-tap guard (2 s), as a device's has long since. */
    private fun rows(view: AdListSelectionView): List<View> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The height is UNSPECIFIED so the list is not cut to a screen; here childCount reaches
        // every bound row.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 1080, view.measuredHeight)
        val list = view.findViewById<RecyclerView>(R.id.rvFeature)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The fallback reads a multiple-choice row's label from its CheckBox when the row has no
     * tv_feature.
     */
    private fun text(row: View) = row.findViewById<TextView>(R.id.tv_feature)?.text?.toString()
        ?: row.findViewById<CheckBox>(R.id.cb_feature).text.toString()

    @Test
    fun singleChoiceRowsShowTheValuesAndAClickReachesTheHandler() {
        val view = AdListSelectionView(activity).also { activity.setContentView(it) }
        val clicks = mutableListOf<Pair<String?, StringValue?>>()
        val used = StringValue("2", "Used")
        view.bindSingleSelection(description, listOf(StringValue("1", "New"), used)) { key, value -> clicks += key to value }

        val shown = rows(view)
        assertEquals("Condition", view.findViewById<TextView>(R.id.tvFeatureHeader).text.toString())
        assertEquals(listOf("New", "Used"), shown.map(::text))
        shown[1].performClick()
        // Only the second row's click arrives, keyed by the description's name and carrying the
        // same StringValue that was bound.
        assertEquals(listOf<Pair<String?, StringValue?>>("condition" to used), clicks)

        // The rebind keeps New and swaps Used for For parts; calling rows() again lays the view
        // out, so the new rows are read.
        view.bindSingleSelection(description, listOf(StringValue("1", "New"), StringValue("3", "For parts"))) { _, _ -> }
        assertEquals(listOf("New", "For parts"), rows(view).map(::text))
    }

    @Test
    fun multipleChoiceRowTogglesItsBoxAndReportsTheNewState() {
        val view = AdListSelectionView(activity).also { activity.setContentView(it) }
        val clicks = mutableListOf<Boolean?>()
        view.bindMultiSelection(description, listOf(StringValue("a", "Airbags"), StringValue("b", "Alarm"))) { _, _, added -> clicks += added }

        val row = rows(view)[0]
        assertEquals("Airbags", text(row))
        row.performClick()
        assertEquals(true, row.findViewById<CheckBox>(R.id.cb_feature).isChecked)
        // Another 3 s pass, so the second click also falls outside the double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        row.performClick()
        assertEquals(listOf<Boolean?>(true, false), clicks)
        assertEquals(false, row.findViewById<CheckBox>(R.id.cb_feature).isChecked)
    }
}
