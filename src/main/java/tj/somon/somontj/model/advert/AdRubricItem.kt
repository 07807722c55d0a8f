/*
 * Shows an AdType's title as a FastAdapter row in the item_rubric layout. Unlike AdAllRubricItem,
 * adType is public here, so code holding the item can read which type the row represents.
 */
package tj.somon.somontj.model.advert

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ItemRubricBinding

class AdRubricItem(val adType: AdType) : AbstractItem<AdRubricItem, AdRubricItem.ViewHolder>() {

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.tvRubric.text = adType.title
    }

    /**
     * This view type id is its own, so recycled holders are never mixed with AdAllRubricItem rows.
     */
    override fun getType(): Int = R.id.ad_rubric_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.item_rubric

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemRubricBinding = ItemRubricBinding.bind(itemView)
    }
}
