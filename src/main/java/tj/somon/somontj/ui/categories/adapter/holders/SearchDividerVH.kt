/*
 * Holds an inflated divider row that carries no data, so the adapter never binds it.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Deprecated("used SearchRenderer")
class SearchDividerVH(
    val containerView: View,
) : RecyclerView.ViewHolder(containerView) {
}
