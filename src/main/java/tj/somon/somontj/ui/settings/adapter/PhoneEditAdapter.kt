/*
 * Renders editable phone rows, each with a hint, a text field and an optional delete icon, and
 * writes typed text straight back into the row's EditPhoneItem. Each field keeps its current
 * TextWatcher in a view tag, so rebinding a recycled holder first removes the old watcher before
 * setting new text. Delete clicks pass the phone and the holder's position at click time to the
 * supplied callback. The diff keys rows by id and compares hint, phone and showDelete.
 */
package tj.somon.somontj.ui.settings.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.ItemFragmentSettingsPhoneEditBinding
import tj.somon.somontj.utils.equalsValuesBy

/**
 * deletePhoneClick receives the row's phone and the row's current adapter position at click time.
 */
class PhoneEditAdapter(val deletePhoneClick: (String, Int) -> Unit) :
    ListAdapter<EditPhoneItem, PhoneEditAdapter.EditPhoneViewHolder>(PhoneDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPhoneViewHolder {
        return EditPhoneViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_settings_phone_edit, parent, false)
        )
    }

    override fun onBindViewHolder(holder: EditPhoneViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.imageDelete.visibility = if (item.showDelete) View.VISIBLE else View.GONE
        holder.binding.imageDelete.setOnClickListener {
            // Position is read when clicked, not at bind, because rows may have moved; a holder
            // not bound to any item yields NO_POSITION and the click is dropped. item.phone is the
            // same object the watcher updates, so it carries the edited text.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) deletePhoneClick.invoke(item.phone, currentPosition)
        }
        holder.binding.inputLayout.hint = item.hint
        (holder.binding.inputEditText.getTag(R.id.inputEditText) as? TextWatcher)?.let {
            holder.binding.inputEditText.removeTextChangedListener(it)
        }
        holder.binding.inputEditText.setText(item.phone)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text goes into the item object held by the current list; no new list is
                // submitted, and the position is looked up each time the text changes.
                getItem(holder.absoluteAdapterPosition).apply {
                    this.phone = holder.binding.inputEditText.text.toString()
                }
            }
        }
        holder.binding.inputEditText.addTextChangedListener(watcher)
        // Storing the watcher under this tag key is how the next bind of this holder finds and
        // removes it.
        holder.binding.inputEditText.setTag(R.id.inputEditText, watcher)
    }

    class EditPhoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemFragmentSettingsPhoneEditBinding = ItemFragmentSettingsPhoneEditBinding.bind(view)
    }

    class PhoneDiffCallback : DiffUtil.ItemCallback<EditPhoneItem>() {

        override fun areItemsTheSame(oldItem: EditPhoneItem, newItem: EditPhoneItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: EditPhoneItem, newItem: EditPhoneItem): Boolean {
            // A change to any of these three fields makes the row rebind, while a changed id
            // counts as a different item.
            return equalsValuesBy(
                oldItem,
                newItem,
                EditPhoneItem::hint,
                EditPhoneItem::phone,
                EditPhoneItem::showDelete
            )
        }
    }
}
