package tj.somon.somontj.ui.filter.filterredesign

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen

/**
 * The filters screen's category row opens the category picker (SelectCategoryActivity, its flow and its list) with the
 * intent the filters build: a parent category opens its subcategories, a subcategory is picked and comes back to the
 * filters, whose count then follows the new category.
 */
@RunWith(RobolectricTestRunner::class)
class FiltersCategoryPickerTest : BackendStandInTest() {

    /**
     * What the picker shows. Its list (wrap_content with a fixed size in the placeholder layout, src/main/res) is
     * measured while still empty and not again when rows arrive, so it is asked to lay out anew first.
     */
    private fun texts(activity: Activity): List<String> {
        fun lists(v: View): List<RecyclerView> = when (v) {
            is RecyclerView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        lists(activity.window.decorView).forEach { it.requestLayout() }
        shadowOf(Looper.getMainLooper()).idle()
        return screenTexts(activity.window.decorView)
    }

    /** Taps the row around [text], as a finger would, past the app's double-tap guard (on the looper's clock). */
    private fun tap(activity: Activity, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(activity.window.decorView)
        while (v != null && !v.isClickable) v = v.parent as? View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(text, v!!.performClick())
    }

    @Test
    fun categoryRowPicksASubcategoryForTheFilters() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppScreens.startSdks(context)
        val cars = AdFilter.Builder().withCategory(11).build()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, FiltersActivity.createIntent(context, cars)).setup().get()
        idleUntil("the filters") { filters.screen<FiltersFragment>() != null }
        val model = filters.screen<FiltersFragment>()!!.viewModel
        model.processUIEvent(FiltersEvent.CategorySelectClicked)
        idleUntil("the picker") { shadowOf(filters).peekNextStartedActivityForResult() != null }
        val started = shadowOf(filters).nextStartedActivityForResult
        assertEquals(SelectCategoryActivity::class.java.name, started.intent.component?.className)

        val picker = Robolectric.buildActivity(SelectCategoryActivity::class.java, started.intent).setup().get()
        idleUntil("the categories") { texts(picker).containsAll(listOf("Transport", "Real estate")) }
        tap(picker, "Transport")
        idleUntil("the subcategories") { "Motorcycles" in texts(picker) && "Real estate" !in texts(picker) }
        tap(picker, "Motorcycles")
        idleUntil("the choice") { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        shadowOf(filters).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val motorcycles = BackendServer.store.search(listOf("rubric" to "12")).size
        idleUntil("the motorcycles count") {
            (model.provideState().value as? FiltersState.UiState)?.let { !it.isLoadingCount && it.adsCount == motorcycles } == true
        }
    }
}
