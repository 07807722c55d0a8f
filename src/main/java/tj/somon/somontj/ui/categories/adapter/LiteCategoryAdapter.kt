/*
 * Feeds LiteCategory lists to a RecyclerView through ListAdapter, which diffs each submitted list
 * off the main thread using LiteCategoryDiffCallback. getItemViewType routes each position to a
 * loading placeholder holder or a clickable category holder, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches by holder class. Clicks reach the caller
 * through the onCategoryClick lambda passed to every category holder.
 */
package tj.somon.somontj.ui.categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.R
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.categories.adapter.holders.LiteCategoryVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingLiteCategoryVH

private const val LOADING_VIEW_TYPE = 1

private const val LITE_CATEGORY_VIEW_TYPE = 2

class LiteCategoryAdapter(private val onCategoryClick: (LiteCategory) -> Unit) :
    ListAdapter<LiteCategory, RecyclerView.ViewHolder>(LiteCategoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LOADING_VIEW_TYPE -> {
                val view = layoutInflater.inflate(R.layout.loading_lite_category_item, parent, false)
                LoadingLiteCategoryVH(view)
            }
            LITE_CATEGORY_VIEW_TYPE -> {
                val view = layoutInflater.inflate(R.layout.lite_category_item, parent, false)
                LiteCategoryVH(view, onCategoryClick)
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    // Items with id -999 are loading placeholders
    override fun getItemViewType(position: Int) = when (getItem(position).id) {
        -999 -> LOADING_VIEW_TYPE
        else -> LITE_CATEGORY_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiteCategoryVH -> holder.bind(getItem(position))
            is LoadingLiteCategoryVH -> holder.bind(getItem(position))
        }
    }

    /**
     * Rows are matched by id, and a matched row is rebound only when its image URL, image resource
     * or server order changes; changes to other fields alone do not redraw it.
     */
    class LiteCategoryDiffCallback : DiffUtil.ItemCallback<LiteCategory>() {
        override fun areItemsTheSame(oldItem: LiteCategory, newItem: LiteCategory) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: LiteCategory, newItem: LiteCategory) =
            oldItem.imageUrl == newItem.imageUrl &&
                    oldItem.imageRes == newItem.imageRes &&
                    oldItem.serverOrder == newItem.serverOrder
    }
}
