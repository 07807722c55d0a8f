/*
 * Copies an already formatted price string to the clipboard as an unlabelled plain-text clip,
 * suspending while the Compose clipboard stores it.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

suspend fun copyPriceToClipboard(
    clipboard: Clipboard,
    finalPrice: String
) {
    val clipEntry = ClipEntry(
        ClipData.newPlainText("", finalPrice)
    )

    clipboard.setClipEntry(clipEntry)
}
