/*
 * Lists Place entries by name in a RecyclerView and passes each tap to one listener. ListAdapter
 * diffs each submitted list with CityDiffCallback: items match by type, cities also by filter id,
 * and names decide whether a row is rebound.
 */
package tj.somon.somontj.ui.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import java.util.Objects
import tj.somon.somontj.databinding.ItemCityBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.utils.equalsValuesBy

class CityAdapter : ListAdapter<Place, CityAdapter.CityHolder>(CityDiffCallback()) {

    /**
     * Receives the tapped Place; while it is null, taps do nothing.
     */
    var listener: ((Place) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        return CityHolder(
            Objects.requireNonNull(
                LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        holder.binding.text.text = getItem(position).name

        holder.itemView.setSingleOnClickListener {
            // Position is read when the click happens, because rows can move after binding; -1
            // means the row is gone, so the click is dropped.
            if (holder.absoluteAdapterPosition == -1) {
                return@setSingleOnClickListener
            }

            listener?.invoke(
                getItem(holder.absoluteAdapterPosition)
            )
        }
    }

    class CityDiffCallback : DiffUtil.ItemCallback<Place>() {

        /**
         * Different types never match. A whole-area or my-location entry matches any entry of its
         * own type whatever its data, so for these only a name change rebinds the row.
         */
        override fun areItemsTheSame(oldItem: Place, newItem: Place) = when {
            oldItem.type != newItem.type -> false
            oldItem is LocationModel ->
                oldItem.equalsValuesBy(newItem as LocationModel, { it.locationModel.id })

            oldItem is AllModel -> true
            oldItem is MyLocationModel -> true
            else -> false
        }

        override fun areContentsTheSame(oldItem: Place, newItem: Place) =
            oldItem.equalsValuesBy(newItem, { it.name })
    }

    class CityHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemCityBinding.bind(itemView)
    }

    companion object
}
