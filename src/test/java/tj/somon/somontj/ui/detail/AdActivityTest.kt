package tj.somon.somontj.ui.detail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.domain.common.ImagesInfo
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.di.module.AdvertDetailsLauncher

/** The legacy advert page as the own-advert card opens it (its own-advert preview), for a signed-in seller's own advert. */
@RunWith(RobolectricTestRunner::class)
class AdActivityTest : BackendStandInTest() {

    @Suppress("DEPRECATION")
    @Test
    fun ownAdvertShowsItsPriceAndAttributesAndItsPhotoOpensFullScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        // The category tree as the categories worker stores it on the app's first start: the page reads the attributes' names there.
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonCImpl).categoryInteractorImpl().loadFullTree().blockingAwait()
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Ford Focus 2012" }
        val intent = AdvertDetailsLauncher().oldAdDetailScreenIntent(app, ad.id, true, "", false)
        val activity = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()

        // The title is bound by content_ad's data binding, which the rebuilt ContentAdBindingImpl doesn't bind yet.
        settle(activity, "the page shows the advert's price and attributes") { texts ->
            texts.any { it.endsWith("54.000") } && listOf("Brand", "Ford", "Year", "2012", "Mileage", "180000").all { it in texts }
        }

        // A tap on the second photo of the page's gallery (its own adapter and click listener).
        val photos = activity.binding.contentAdLayout.rvImages
        assertEquals(2, photos.adapter!!.itemCount)
        photos.scrollToPosition(1) // the user swipes to it
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        photos.measure(exactly(1080), exactly(600)); photos.layout(0, 0, 1080, 600) // Robolectric doesn't lay the gallery out
        photos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ImagesPreviewActivity::class.java.name, opened.component!!.className)
        val info = opened.getParcelableExtra<ImagesInfo>(ImagesInfo::class.java.name)!!
        assertEquals(ad.images.map { BackendServer.store.imageUrl(BackendServer.address, it) }, info.images)
        assertEquals(1, info.index)
    }
}
