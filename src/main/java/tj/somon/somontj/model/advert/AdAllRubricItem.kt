/*
 * Renders one AdType as a FastAdapter row in the item_all_rubric layout. The only data it binds is
 * the type's title. The adapter inflates the layout, wraps it with getViewHolder, then calls
 * bindView.
 */
package tj.somon.somontj.model.advert

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ItemAllRubricBinding

class AdAllRubricItem(private val adType: AdType) : AbstractItem<AdAllRubricItem, AdAllRubricItem.ViewHolder>() {

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.tvRubric.text = adType.title
    }

    /**
     * This view type id is separate from the one AdRubricItem uses, so the adapter never recycles
     * a holder from one kind of row into the other.
     */
    override fun getType(): Int = R.id.ad_all_rubric_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.item_all_rubric

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemAllRubricBinding = ItemAllRubricBinding.bind(itemView)
    }
}
