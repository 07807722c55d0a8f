/*
 * Shows LocationRadius options as a single-choice list, keeping the marked row's index in
 * selectedPosition. A tap or a call to select by size goes through selectPosition, which redraws
 * the old and new rows and then calls the listener with the item and a camera-move flag.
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
import tj.somon.somontj.databinding.ItemLocationRadiusBinding
import tj.somon.somontj.model.LocationRadius
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class RadiusAdapter : ListAdapter<LocationRadius, RadiusAdapter.RadiusHolder>(RadiusDiffCallback()) {

    /**
     * Gets the chosen radius and whether the camera should move; taps always pass true.
     */
    var listener: ((LocationRadius, Boolean) -> Unit)? = null

    /**
     * Index in currentList of the marked row; it starts at the first row and is -1 after unselect.
     */
    var selectedPosition = 0
    /**
     * Has no setter, so a change only shows on rows that are bound again.
     */
    var isEnabled = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadiusHolder {
        return RadiusHolder(
            Objects.requireNonNull(
                LayoutInflater.from(parent.context).inflate(R.layout.item_location_radius, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RadiusHolder, position: Int) {
        holder.binding.text.text = getItem(position).name
        holder.binding.text.isSelected = position == selectedPosition

        holder.binding.root.isEnabled = isEnabled
        holder.binding.text.isEnabled = isEnabled

        holder.binding.root.setSingleOnClickListener {
            val clickedPosition = holder.absoluteAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                selectPosition(clickedPosition)
            }
        }
    }

    fun unselect() {
        notifyItemChanged(selectedPosition)
        selectedPosition = -1
        notifyItemChanged(selectedPosition)
    }

    fun select(radius: Int, cameraMove: Boolean = true) {
        // Options with a null size never match, and a radius with no match changes nothing and
        // calls no listener.
        val newPos = currentList.indexOfFirst { it.size != null && it.size == radius }
        if (newPos != -1) {
            selectPosition(newPos, cameraMove)
        }
    }

    /**
     * The old row is notified before the index changes so it redraws unmarked. The listener fires
     * even when the same position is picked again.
     */
    fun selectPosition(newPosition: Int, cameraMove: Boolean = true) {
        notifyItemChanged(selectedPosition)
        selectedPosition = newPosition
        notifyItemChanged(newPosition)
        listener?.invoke(getItem(newPosition), cameraMove)
    }

    fun getSelectedItem(): LocationRadius? {
        // Returns null for -1 after unselect, and for an index past the end of a shorter list.
        return if (selectedPosition >= 0 && selectedPosition < itemCount) {
            getItem(selectedPosition)
        } else {
            null
        }
    }

    class RadiusDiffCallback : DiffUtil.ItemCallback<LocationRadius>() {

        override fun areItemsTheSame(oldItem: LocationRadius, newItem: LocationRadius) =
            oldItem.size == newItem.size

        override fun areContentsTheSame(oldItem: LocationRadius, newItem: LocationRadius) =
            oldItem.name == newItem.name
    }

    class RadiusHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemLocationRadiusBinding.bind(itemView)
    }
}
