/*
 * A RecyclerView list adapter for price attribute types that binds each item to a PriceTypeHolder
 * and hands it the shared itemListener at bind time. DiffUtil matches old and new items by
 * concrete class and redraws a row only when its checked flag changes.
 */
package tj.somon.somontj.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.syverix.bazaraki.R

import java.util.Objects

import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.view.util.AdPriceAttributesListener

internal class PriceAttributesAdapter : ListAdapter<PriceAttributeType, PriceTypeHolder>(DiffCallback()) {

    /**
     * This is read at each bind, so replacing it affects only rows bound afterwards.
     */
    var itemListener: AdPriceAttributesListener? = null

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceTypeHolder {
        return PriceTypeHolder(
            Objects.requireNonNull(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.price_attribute_item, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: PriceTypeHolder, position: Int) {
        holder.bind(getItem(position), itemListener)
    }

    internal class DiffCallback : DiffUtil.ItemCallback<PriceAttributeType>() {

        // Items are considered the same when they are of the same concrete type
        override fun areItemsTheSame(
            oldItem: PriceAttributeType,
            newItem: PriceAttributeType
        ): Boolean {
            return oldItem.javaClass.canonicalName == newItem.javaClass.canonicalName
        }

        override fun areContentsTheSame(
            oldItem: PriceAttributeType,
            newItem: PriceAttributeType
        ): Boolean {
            // Only the checked flag is compared, so a changed hint alone won't rebind the row.
            return oldItem.isChecked == newItem.isChecked
        }
    }
}
