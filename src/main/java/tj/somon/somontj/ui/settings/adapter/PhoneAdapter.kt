/*
 * Shows a read-only RecyclerView list of phone strings, inflating one data-binding row layout per
 * item. Binding puts the string into the row and gives every row the same label resource. Diffing
 * treats two rows as the same item only when their strings are equal, since plain strings carry no
 * separate identity.
 */
package tj.somon.somontj.ui.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.ItemFragmentSettingsBinding

class PhoneAdapter : ListAdapter<String, PhoneAdapter.PhoneViewHolder>(PhoneDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        return PhoneViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_settings, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        holder.binding.data = getItem(position)
        // The label never depends on position, so every row shows identical label text.
        holder.binding.label = holder.itemView
            .resources
            .getString(R.string.personal_advert_phone)
    }

    class PhoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemFragmentSettingsBinding = ItemFragmentSettingsBinding.bind(view)
    }

    class PhoneDiffCallback : DiffUtil.ItemCallback<String>() {

        /**
         * With no id to key on, identity and contents are both string equality, so duplicate
         * numbers cannot be told apart by the diff.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
