package tj.somon.somontj.ui.home

import backend.Ad
import backend.BackendServer
import android.content.Intent
import android.os.SystemClock
import android.view.ViewGroup.LayoutParams
import coil3.SingletonImageLoader
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.aldenex.compose.ScreenDriver
import com.aldenex.compose.ShimmerEffect
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syverix.bazaraki.R
import com.google.gson.JsonObject
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.home.compose.GroupHeader

/**
 * The home feed as the launcher opens it, driven through the screen's own HomeViewModel against the backend
 * stand-in: the recommendations page on to the server's last advert, a favourite toggled from the feed, and the
 * all-categories tile opening the category tree, the server's gallery with its cards and their pictures, and the New-Year theme's sheet
 * over the home.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
            // more adverts than one recommendations page (20) holds
            val store = BackendServer.store
            val old = System.currentTimeMillis() - 30L * 86_400_000
            repeat(25) { i ->
                val id = store.nextId()
                val date = Date(old - i * 60_000L)
                store.ads[id] = Ad(id, 101, "Bicycle $i", "Road bike", "${500 + i}", 51, 1, emptyList(), mutableListOf(),
                    JsonObject(), date, date)
            }
        }

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()
    }

    private lateinit var home: HomeComposeFragment

    private val state get() = home.viewModel.provideState().value as HomeState.UiState
    private val adverts get() = state.composeItems.filterIsInstance<LiteAd>()

    private fun openHome() {
        val activity = AppScreens.launch()
        idleUntil("the home tab") { activity.screen<HomeComposeFragment>() != null }
        home = activity.screen<HomeComposeFragment>()!!
        idleUntil("the first page") { home.viewModel.provideState().value.let { it is HomeState.UiState && adverts.isNotEmpty() } }
    }

    @Test
    fun feedPagesOnToTheServersLastAdvertUnderOneHeader() {
        openHome()
        val newestFirst = BackendServer.store.visibleAds().sortedByDescending { it.raised }.map { it.id }
        assertEquals(newestFirst.take(20), adverts.map { it.id })
        assertTrue(state.hasMore)

        home.viewModel.processUIEvent(HomeEvent.FetchMoreItems)
        idleUntil("the second page") { adverts.size > 20 }

        assertEquals(newestFirst, adverts.map { it.id })
        assertFalse(state.hasMore)
        // both pages belong to one block: one header (besides the gallery's), and no loading placeholder after the last page
        assertEquals(1, state.composeItems.count { it is GroupHeader && it.data !is CustomGallery })
        assertTrue(state.composeItems.last() is LiteAd)
    }

    @Test
    fun favouriteToggledInTheFeedShowsOnItsCardAndGoesAgain() {
        openHome()
        val ad = adverts.first()
        assertFalse(ad.isFavorite)

        home.viewModel.handleFavoriteClick(true, ad)
        idleUntil("the favourite mark") { adverts.first { it.id == ad.id }.isFavorite }

        home.viewModel.handleFavoriteClick(false, adverts.first { it.id == ad.id })
        idleUntil("the mark to go") { !adverts.first { it.id == ad.id }.isFavorite }
    }

    /** A guest who already keeps the 50 favourites a guest may keep stars an advert: the login opens for that advert. */
    @Test
    fun guestsFavouriteOverTheLimitOpensTheLoginForThatAdvert() {
        openHome()
        SafeRealm.get().realm().use { realm ->
            realm.executeTransaction { r -> (1..50).forEach { r.copyToRealmOrUpdate(LocalFavorite(900_000 + it, timestamp = 1L)) } }
        }
        val ad = adverts.first()
        home.viewModel.handleFavoriteClick(true, ad)
        var login: Intent? = null
        idleUntil("the login") { login = shadowOf(home.requireActivity()).nextStartedActivityForResult?.intent; login != null }
        assertEquals(ad.id, login!!.getIntExtra(LogInActivity.EXTRA_AD_ITEM_IDS, -1))
    }

    @Test
    fun allCategoriesTileOpensTheCategoryTree() {
        openHome()
        home.viewModel.handleRubricClick(LiteCategory(-1))
        idleUntil("the category tree") { home.requireActivity().screen<AllCategoriesFragment>() != null }
    }

    @Test
    fun newYearThemeShowsItsSheetOverTheHome() {
        // the remote setting that the New-Year theme reads, as the app's remote config hands it over
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("new_year_theme_enable" to true))
        ScreenDriver.waitUntil("the New-Year setting") { config.getBoolean("new_year_theme_enable") }
        try {
            val activity = AppScreens.launch()
            val title = activity.getString(R.string.new_year_dialog_title)
            ScreenDriver.waitFor(activity, "the New-Year sheet") { title in it }
        } finally {
            config.setDefaultsAsync(emptyMap<String, Any>())
        }
    }

    /**
     * A picture still loading shows the feed's shimmer, which animates until the picture comes: every wait of the
     * tests runs the looper on for its own time and ends, though frames keep being asked for (TestFrameClock).
     */
    @Test
    fun waitsEndWhileAPicturesShimmerRuns() {
        openHome()
        val activity = home.requireActivity()
        activity.addContentView(ComposeView(activity).apply { setContent { ShimmerEffect(Modifier.size(48.dp)) } },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        repeat(3) {
            val before = SystemClock.uptimeMillis()
            ScreenDriver.idle()
            assertTrue(SystemClock.uptimeMillis() - before in 100L..250L)
        }
        home.viewModel.processUIEvent(HomeEvent.FetchMoreItems)
        idleUntil("the second page under the shimmer") { adverts.size > 20 }
    }

    @Test
    fun galleryCardsShowTheAdvertsOfTheServersGallery() {
        openHome()
        val gallery = BackendServer.store.galleries.single()
        val cars = BackendServer.store.search(listOf("rubric" to "11", "user" to "102")).map { it.title }
        // the gallery's header and its cards, after the categories
        ScreenDriver.waitFor(home.requireActivity(), "the gallery's cards") { it.containsAll(listOf(gallery.name) + cars) }
        assertEquals(cars, state.composeItems.filterIsInstance<HomeItem.Gallery>().single().content.adverts.map { it.title })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picture as a device does
    fun galleryCardShowsItsAdvertsPictureFromTheServer() {
        val store = BackendServer.store
        val picture = java.io.ByteArrayOutputStream().also {
            val image = java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB)
            image.graphics.apply { color = java.awt.Color(0xC62828); fillRect(0, 0, 160, 120) }
            javax.imageio.ImageIO.write(image, "png", it)
        }.toByteArray()
        val id = store.addImage(picture, "image/png").id
        val car = store.search(listOf("rubric" to "11", "user" to "102")).first().apply { images.add(0, id) }
        openHome()
        ScreenDriver.waitFor(home.requireActivity(), "the gallery's card") { car.title in it }
        // Coil keeps what it loaded and decoded in its memory cache, under the picture's address
        val cache = SingletonImageLoader.get(home.requireContext()).memoryCache!!
        idleUntil("the card's picture from the server") { cache.keys.any { it.key.endsWith("/media/$id.jpg") } }
        assertEquals(160, cache[cache.keys.first { it.key.endsWith("/media/$id.jpg") }]!!.image.width)
    }
}
