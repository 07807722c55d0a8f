/*
 * Copies the header block's description text to the clipboard as a plain-text clip with an empty
 * label, suspending while the Compose clipboard stores it.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState

suspend fun copyDescriptionToClipboard(
    clipboard: Clipboard,
    state: AdvertHeaderBlockState
) {
    val clipEntry = ClipEntry(
        ClipData.newPlainText("", state.description.text)
    )

    clipboard.setClipEntry(clipEntry)
}
