package tj.somon.somontj.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.EditAdActivity
import tj.somon.somontj.EditAdTestSupport
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.presentation.createadvert.ui.AdImageAdapter
import tj.somon.somontj.ui.home.AppScreens

/**
 * The photos of an own advert, managed on the screen the editor opens from its photo row: what the user removes or
 * reorders there is what the server holds after the editor sends the advert; the screen names its title, hint and save
 * button.
 */
@RunWith(RobolectricTestRunner::class)
class EditAdImagesActivityTest : BackendStandInTest() {

    @Test
    fun removedPhotoIsDroppedOnTheServer() {
        val (ad, before) = editPhotos("Oak dining table") { screen, list ->
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivRemove).performClick()
            settle(screen, "one photo is left") { list.adapter!!.itemCount == 1 }
        }
        assertEquals(listOf(before[1]), ad.images)
    }

    @Test
    fun reorderedPhotosKeepTheirNewOrderOnTheServer() {
        val (ad, before) = editPhotos("Sofa bed") { _, list ->
            // What the grid's drag helper calls when the user drags the second photo onto the first.
            (list.adapter as AdImageAdapter).onItemMove(1, 0)
        }
        assertEquals(before.reversed(), ad.images)
    }

    @Test
    fun photoPickedFromTheDeviceIsKeptWhenItsCropIsCancelled() {
        val (ad, before) = editPhotos("Sofa bed") { screen, list ->
            // one photo swapped for one from the device, so the advert keeps two for the other cases
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivRemove).performClick()
            settle(screen, "one photo is left") { list.adapter!!.itemCount == 1 }
            val picker = addPhotoFrom(screen, "Add image device")
            val photo = java.io.File(screen.cacheDir, "chair.png").apply { writeBytes(BackendServer.store.images[0]!!.data) }
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
            settle(screen, "the picked photo joins the grid") { list.adapter!!.itemCount == 2 }
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val crop = shadowOf(screen).nextStartedActivityForResult
            shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_CANCELED, null)
        }
        assertEquals(2, ad.images.size)
        assertEquals(before[1], ad.images[0])
    }

    @Test
    fun cameraClosedWithoutAPhotoAddsNothing() {
        val (_, screen) = openPhotos("Sofa bed")
        val list = screen.binding.rvImages
        val camera = addPhotoFrom(screen, "Add image camera")
        val toasts = ShadowToast.shownToastCount()
        // the camera app is closed without a photo, having written nothing to the file it was given
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, null)
        // a photo taken would join the grid, or a failed one show its error, within a moment
        runCatching { ScreenDriver.waitUntil("the camera's answer", 3) { list.adapter!!.itemCount != 2 || ShadowToast.shownToastCount() != toasts } }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun unreadablePhotoFromTheDeviceShowsAnErrorAndAddsNothing() {
        val (_, screen) = openPhotos("Sofa bed")
        val picker = addPhotoFrom(screen, "Add image device")
        val gone = android.net.Uri.fromFile(java.io.File(screen.cacheDir, "gone.png"))
        val error = screen.getString(R.string.create_ad_pick_image_error)
        val thrown = AppScreens.thrownDuring { thrown ->
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, android.content.Intent().setData(gone))
            ScreenDriver.waitUntil("the error") { thrown.isNotEmpty() || ShadowToast.getTextOfLatestToast() == error }
        }
        assertEquals(emptyList<Throwable>(), thrown)
        assertEquals(2, screen.binding.rvImages.adapter!!.itemCount)
    }

    @Test
    fun photoScreenClosesWhenItCannotLoadWithoutNetwork() {
        val (editor, _) = EditAdTestSupport.openEditor("Sofa bed")
        val row = editor.binding.imageLayout.rvImages
        PostTestSupport.giveListsALayoutManager(editor)
        row.measure(0, 0); row.layout(0, 0, 1000, 400)
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(editor).nextStartedActivityForResult
        val port = java.net.URI(BackendServer.address).port
        BackendServer.stop()
        try {
            var screen: EditAdImagesActivity? = null
            val thrown = AppScreens.thrownDuring { thrown ->
                screen = Robolectric.buildActivity(EditAdImagesActivity::class.java, opened.intent).setup().get()
                ScreenDriver.waitUntil("the photo screen closes") { thrown.isNotEmpty() || screen!!.isFinishing }
            }
            assertEquals(emptyList<Throwable>(), thrown)
            assertEquals(screen!!.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast())
        } finally {
            BackendServer.start(port)
        }
    }

    @Test
    fun photoScreenNamesItsTitleHintAndSaveButton() {
        val (_, screen) = openPhotos("Sofa bed")
        val labels = listOf(R.string.activity_edit_photo, R.string.ad_photo_hint, R.string.edit_photos_save).map { screen.getString(it) }
        ScreenDriver.waitFor(screen, "the photo screen's title, hint and save button") { it.containsAll(labels) }
    }

    /** Opens the editor on the advert titled [title] and its photo screen from the photo row, with its two photos. */
    private fun openPhotos(title: String): Pair<EditAdActivity, EditAdImagesActivity> {
        val (editor, _) = EditAdTestSupport.openEditor(title)
        val row = editor.binding.imageLayout.rvImages
        assertEquals("the photo row shows the advert's photos", 2, row.adapter!!.itemCount)
        PostTestSupport.giveListsALayoutManager(editor)
        row.measure(0, 0); row.layout(0, 0, 1000, 400)
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(editor).peekNextStartedActivityForResult()
        assertEquals(EditAdImagesActivity::class.java.name, opened.intent.component!!.className)
        val screen = Robolectric.buildActivity(EditAdImagesActivity::class.java, opened.intent).setup().get()
        settle(screen, "the photo screen shows the photos") { screen.binding.rvImages.adapter!!.itemCount == 2 }
        return editor to screen
    }

    /** Taps the add tile on [screen] and picks [source] among the photo sources; returns what that source was started with. */
    private fun addPhotoFrom(screen: Activity, source: String): android.content.Intent {
        shadowOf(screen.application).grantPermissions(android.Manifest.permission.CAMERA)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // the add tile takes one tap per 2 s
        screen.findViewById<android.view.View>(R.id.addPhotoContainer).performClick()
        settle(screen, "the photo sources") { source in it }
        PostTestSupport.click(screen, source)
        return shadowOf(screen).nextStartedActivityForResult.intent
    }

    /** Opens the advert's photo screen, lets [change] work there, saves and sends. */
    private fun editPhotos(title: String, change: (Activity, RecyclerView) -> Unit): Pair<backend.Ad, List<Int>> {
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == title }
        val before = ad.images.toList()
        val (editor, screen) = openPhotos(title)
        val opened = shadowOf(editor).nextStartedActivityForResult
        val list = screen.binding.rvImages
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        change(screen, list)
        screen.binding.btnNextAction.performClick()
        settle(screen, "the photos are saved") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_OK, null)
        editor.binding.bottomLayout.btnSend.performClick()
        settle(editor, "the server holds the photos") { ad.images != before }
        return ad to before
    }
}
