/*
 * Opens the search screen through the home view model's OpenSearch event and types into its box.
 * It reads the search view model's item list rather than the drawn rows. The three texts are set
 * in order, and the order matters: the recent search expected at the end is the "toyota" query
 * typed before the box is emptied, not the two-letter "to" that asked nothing.
 */
@file:Suppress("DEPRECATION")

package tj.somon.somontj.ui.categories

import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.syverix.bazaraki.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.ui.categories.model.Divider
import tj.somon.somontj.ui.categories.model.RecentSearchItem
import tj.somon.somontj.ui.categories.model.SuggestedItem
import tj.somon.somontj.ui.categories.model.TitlesItem
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.HomeEvent
import tj.somon.somontj.BackendStandInTest

/**
 * The search box as the home tab's search bar opens it: text typed into it brings the backend stand-in's category and
 * title suggestions, a short text asks nothing, and an emptied box shows the recent searches the server kept.
 */
@RunWith(RobolectricTestRunner::class)
class MainSearchTest : BackendStandInTest() {

    @Test
    fun typedTextBringsSuggestionsAndAnEmptyBoxTheRecentSearches() {
        val activity = AppScreens.launch()
        idleUntil("the home tab") { activity.screen<HomeComposeFragment>() != null }
        // The event is sent to the view model directly rather than by tapping the search bar.
        activity.screen<HomeComposeFragment>()!!.viewModel.processUIEvent(HomeEvent.OpenSearch)
        idleUntil("the search screen") { activity.screen<MainSearchFragment>()?.view != null }
        val search = activity.screen<MainSearchFragment>()!!
        // With the fragment as owner, the provider returns the instance already held in the
        // fragment's store, so items is the same live list the screen draws from.
        val items = ViewModelProvider(search)[MainSearchViewModel::class.java].items
        val box = search.requireView().findViewById<EditText>(R.id.searchEditText)!!

        box.setText("to")
        // A fixed second of idling rather than a wait on a condition, since the expected outcome
        // here is that nothing arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(items.value.orEmpty().none { it is TitlesItem || it is SuggestedItem })

        box.setText("toyota")
        idleUntil("suggestions") { items.value.orEmpty().any { it is TitlesItem } }
        // Each item is mapped to a word: a category suggestion to its name, a title to its text,
        // the Divider to "-", anything else to "?". So the expected order is the category, then
        // the divider, then the one matching title, and any stray item fails the comparison.
        assertEquals(
            listOf("Cars", "-", "Toyota Corolla 2015"),
            items.value!!.map { (it as? SuggestedItem)?.suggested?.name ?: (it as? TitlesItem)?.title ?: if (it == Divider) "-" else "?" },
        )

        box.setText("")
        idleUntil("recent searches") { items.value.orEmpty().any { it is RecentSearchItem } }
        // Only the full query is kept: a cast failure or a second entry would fail here.
        assertEquals(listOf("toyota"), items.value!!.map { (it as RecentSearchItem).searches.title })
    }
}
