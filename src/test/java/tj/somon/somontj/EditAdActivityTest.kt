package tj.somon.somontj

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tj.somon.somontj.PostTestSupport.settle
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
        settle(activity, "the editor shows the advert") { title.editText.text.toString() == "Sofa bed" }

        title.editText.setText("Sofa bed, as new")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the button ignores taps in the clock's first seconds
        activity.findViewById<View>(R.id.btnSend).performClick()
        settle(activity, "the server holds the new title") { ad.title == "Sofa bed, as new" }
        assertEquals("Sofa bed, as new", ad.title)
    }

    @Test
    fun emptyTitleIsRefusedByTheServer() {
        val (editor, ad) = EditAdTestSupport.openEditor("Oak dining table")
        editor.binding.pnlAdTittle.editText.setText("")
        editor.binding.bottomLayout.btnSend.performClick()
        settle(editor, "the server's refusal is shown") { texts -> texts.any { "This field is required." in it } }
        assertEquals("Oak dining table", ad.title)
    }
}
