/*
 * Shows a short fixed toast for any string passed in, and the passed text itself is not shown.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.widget.Toast

internal class ShowNotImplementedToast(
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(text: String) {
        Toast.makeText(context, "Not implemented yet", Toast.LENGTH_SHORT).show()
    }
}
