/*
 * A holder that wraps its view and binds no data.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptySpaceVH(val containerView: View) : RecyclerView.ViewHolder(containerView)
