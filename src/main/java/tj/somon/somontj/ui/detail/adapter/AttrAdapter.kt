/*
 * Lists the advert's attributes in a RecyclerView, one paragraph row per AdAttributeItem. List
 * diffs run on the given Rx scheduler instead of the default background executor. Rows are matched
 * by label and redrawn when the label or the value changes, and each bind sets both texts and the
 * divider.
 */
package tj.somon.somontj.ui.detail.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import io.reactivex.Scheduler

import tj.somon.somontj.databinding.AdItemParagraphBinding

/**
 * The advert's attributes as name/value rows, divided by lines. List differences are computed on
 * the given scheduler.
 */
class AttrAdapter(
    private val resources: Resources,
    scheduler: Scheduler,
) : ListAdapter<AdAttributeItem, AttrAdapter.ViewHolder>(
    AsyncDifferConfig.Builder(DIFF).setBackgroundThreadExecutor { scheduler.scheduleDirect(it) }.build()
) {

    // The row is inflated with attachToRoot false, because RecyclerView attaches it itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdItemParagraphBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ad_item_paragraph, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.adItemParagraphName.text = item.label
        holder.binding.adItemParagraphValue.text = item.value
        // No divider under the last row.
        holder.binding.viewDivider.isVisible = position != itemCount - 1
    }

    class ViewHolder(val binding: AdItemParagraphBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<AdAttributeItem>() {
            // The label is the row's identity and a differing value counts as a content change:
            // Year 2010 becoming Year 2012 updates the same row in place.
            override fun areItemsTheSame(oldItem: AdAttributeItem, newItem: AdAttributeItem) = oldItem.label == newItem.label
            override fun areContentsTheSame(oldItem: AdAttributeItem, newItem: AdAttributeItem) = oldItem == newItem
        }
    }
}
