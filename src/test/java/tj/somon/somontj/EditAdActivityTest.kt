package tj.somon.somontj

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import java.time.Duration
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity
import tj.somon.somontj.view.EditTextComponent

/** Editing an own advert, opened with the extras the own-advert card puts on its intent: the changes reach the server. */
@RunWith(RobolectricTestRunner::class)
class EditAdActivityTest : BackendStandInTest() {

    @Test
    fun editedTitleIsSavedOnTheServer() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Sofa bed" }
        val intent = Intent(app, EditAdActivity::class.java)
            .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", ad.id)
            .putExtra("com.syverix.bazaraki.EXTRA_ACTIVATE_AD", false)
        val activity = Robolectric.buildActivity(EditAdActivity::class.java, intent).setup().get()
        val title = activity.findViewById<EditTextComponent>(R.id.pnlAdTittle)
        // settle keeps re-checking until the loaded advert fills the title field.
        settle(activity, "the editor shows the advert") { title.editText.text.toString() == "Sofa bed" }

        title.editText.setText("Sofa bed, as new")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the button ignores taps in the clock's first seconds
        activity.findViewById<View>(R.id.btnSend).performClick()
        settle(activity, "the server holds the new title") { ad.title == "Sofa bed, as new" }
        assertEquals("Sofa bed, as new", ad.title)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editorShowsItsTextsApartAndItsMessengerGroupHidesTheWhatsAppBox() {
        // The returned advert is not needed here, only the editor.
        val (editor, _) = EditAdTestSupport.openEditor("Oak dining table")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the fields' labels move above what they hold
        AppScreens.snapshot(editor, "editor")
        // The first two texts, top to bottom, are the category and then the title.
        assertEquals(listOf("Furniture", "Oak dining table"), AppScreens.assertTextsApart(editor.binding.root).take(2))
        // scrolled down to the contacts: the contact modes, then the WhatsApp box
        shadowOf(Looper.getMainLooper()).idle()
        // Scrolls so the bottom of the WhatsApp box's parent lines up with the bottom of the
        // scroll view: the offset is that parent's bottom minus the viewport height.
        editor.binding.nsvAdvert.scrollTo(0, (editor.binding.cbWhatsapp.parent as View).bottom - editor.binding.nsvAdvert.height)
        shadowOf(Looper.getMainLooper()).idle()
        AppScreens.snapshot(editor, "editor_contacts")
        val contacts = AppScreens.assertTextsApart(editor.binding.root)
        assertEquals(listOf("Phone and chat", "WhatsApp"), contacts.filter { it == "Phone and chat" || it == "WhatsApp" })
        // a private seller's messenger block: the group shows and hides the WhatsApp box
        assertEquals(true, editor.binding.cbWhatsapp.isShown)
        // Hiding the group needs a layout pass and an idle looper before isShown reads false.
        editor.binding.groupMessenger.visibility = View.GONE
        editor.binding.root.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, editor.binding.cbWhatsapp.isShown)
        // each field shown is named by its label, and at the bottom the send button says what it does
        val fields = (0 until editor.binding.llEditors.childCount).map { editor.binding.llEditors.getChildAt(it) }
            .filterIsInstance<tj.somon.somontj.view.BaseEditComponent2>().filter { it.isShown }
        // Collects the resource names of shown fields that have a blank hint. An empty list means
        // every shown field has a label, and any failure names the unlabelled fields.
        assertEquals(emptyList<String>(), fields.filter { it.mTextInputLayout.hint.isNullOrBlank() }.map { editor.resources.getResourceEntryName(it.id) })
        // Content height minus viewport height scrolls to the very end, where the send button
        // sits.
        editor.binding.nsvAdvert.scrollTo(0, editor.binding.llEditors.height - editor.binding.nsvAdvert.height)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, editor.getString(R.string.send) in AppScreens.assertTextsApart(editor.binding.root))
    }

    @Test
    fun emptyTitleIsRefusedByTheServer() {
        val (editor, ad) = EditAdTestSupport.openEditor("Oak dining table")
        // An emptied title is still sent. The refusal comes from the server, not the editor.
        editor.binding.pnlAdTittle.editText.setText("")
        editor.binding.bottomLayout.btnSend.performClick()
        settle(editor, "the server's refusal is shown") { texts -> texts.any { "This field is required." in it } }
        assertEquals("Oak dining table", ad.title)
    }

    @Test
    fun pointPutOnTheMapIsTheFlatsPlaceOnTheServer() {
        val (editor, ad) = EditAdTestSupport.openEditor("2-room apartment near the river")
        // Play services as a device has them: their package and the Play Store's, signed with a certificate the library trusts
        val certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
        // Reads the certificate bytes from the first entry of the library's own certificate table
        // via reflection.
        val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(certificates[0]) as ByteArray
        for (name in listOf("com.google.android.gms", "com.android.vending")) shadowOf(editor.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = name
            // The largest possible versionCode means no version comparison can find these packages
            // too old.
            @Suppress("DEPRECATION")
            versionCode = Int.MAX_VALUE
            @Suppress("DEPRECATION")
            signatures = arrayOf(android.content.pm.Signature(certificate))
            // The application info is marked enabled.
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = name; enabled = true }
        })
        editor.binding.pnlSelectCity.editText.performClick()
        EditAdTestSupport.pickDistrict(editor, "Northfield", "Riverside")
        // a flat's category has a map point: the picked place opens the map to put the point on
        settle(editor, "the map point picker opens") { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(editor).nextStartedActivityForResult
        assertEquals(GeoPointMapActivity::class.java.name, opened.intent.component!!.className)

        val picker = Robolectric.buildActivity(GeoPointMapActivity::class.java, opened.intent).setup().get()
        settle(picker, "the picker offers to edit the point") { "Edit point on the map" in it }
        // it opens at the district's point, in its city
        val riverside = BackendServer.store.cities.flatMap { it.districts }.first { it.name == "Riverside" }
        // The picker's state holds the marker it opened with. The 1e-9 tolerance demands the
        // district's exact coordinates.
        val marker = (picker.viewModel.provideState().value as tj.somon.somontj.ui.geopoint.GeoPointState.UiState).markerLocation!!
        assertEquals(riverside.lat, marker.latitude(), 1e-9)
        assertEquals(riverside.lng, marker.longitude(), 1e-9)
        PostTestSupport.click(picker, "Edit point on the map")
        // The label's disappearance is the sign the picker has switched to selection mode.
        settle(picker, "the picker is in its selection mode") { "Edit point on the map" !in it }
        // the user drags the map once: it comes to rest on another centre
        fun mapView(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }
        // Point.fromLngLat takes longitude first, so 68.81 is longitude and 38.57 is latitude,
        // matching the final assertions.
        mapView(picker.window.decorView)!!.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(68.81, 38.57)).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        PostTestSupport.click(picker, "Dialog change name save button")
        settle(picker, "the picker hands back the point") { picker.isFinishing }
        // The two activities were built separately, so the picker's result code and intent are
        // passed to the editor by hand.
        shadowOf(editor).receiveResult(opened.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The same three-second advance as the first test comes before send is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        editor.binding.bottomLayout.btnSend.performClick()
        settle(editor, "the server holds the point") { ad.lat != null }
        // The point goes through the map camera and the editor before reaching the server, so a
        // 1e-3 tolerance is used.
        assertEquals(38.57, ad.lat!!, 1e-3)
        assertEquals(68.81, ad.lng!!, 1e-3)
    }
}
