package tj.somon.somontj

import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.PostTestSupport.settle

/** The editor's location picker, opened from its city field: the district picked there is the advert's place on the server. */
@RunWith(RobolectricTestRunner::class)
class EditAdLocationTest : BackendStandInTest() {

    @Test
    fun pickedDistrictIsSavedOnTheServer() {
        val (editor, ad) = EditAdTestSupport.openEditor("Ford Focus 2012")
        val southport = BackendServer.store.cities.first { it.name == "Southport" }
        editor.binding.pnlSelectCity.editText.performClick()
        EditAdTestSupport.pickDistrict(editor, "Southport", "Harbour")
        settle(editor, "the editor shows the place") { it.any { t -> "Harbour" in t } }
        editor.binding.bottomLayout.btnSend.performClick()
        settle(editor, "the server holds the place") { ad.city == southport.id }
        assertEquals(listOf(201), ad.districts)
    }
}
