/*
 * Plain RecyclerView holder that only wraps the given view.
 */
package tj.somon.somontj.ui.listing.yandex.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LineNativeAdViewHolder (view: View) : RecyclerView.ViewHolder(view)
