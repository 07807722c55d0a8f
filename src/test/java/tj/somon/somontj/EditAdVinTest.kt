/*
 * Opens the editor on seller 101's car advert, starts the scanner from the VIN block, lets
 * EditAdTestSupport drive it, then saves and checks that the server holds the uploaded photo's id
 * as the advert's VIN document.
 */
package tj.somon.somontj

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.PostTestSupport.settle

/** The editor's VIN block, which opens the document scanner: the papers scanned there go to the server with the advert. */
@RunWith(RobolectricTestRunner::class)
class EditAdVinTest : BackendStandInTest() {

    @Test
    fun scannedPapersAreSavedWithTheAdvert() {
        val (editor, ad) = EditAdTestSupport.openEditor("Ford Focus 2012")
        settle(editor, "a car's editor shows the VIN block") { "Ad vin title" in it && editor.binding.vinLayout.containerVideo.isShown }
        editor.binding.vinLayout.root.performClick()
        // scanVinPapers reads the editor's next activity started for a result, so the VIN block's
        // click must come first.
        val papers = EditAdTestSupport.scanVinPapers(editor)
        settle(editor, "the editor lists the scanned papers") { editor.vinAdapter.itemCount == 1 }
        editor.binding.bottomLayout.btnSend.performClick()
        settle(editor, "the server holds the papers") { ad.vinDocuments.isNotEmpty() }
        // The server keeps document ids as Long, so the Int id is widened, and a single scanned
        // photo makes a one-element list.
        assertEquals(listOf(papers.toLong()), ad.vinDocuments)
    }
}
