/*
 * Fills one saved-search row from a SavedSearchModel and sends its clicks to a
 * SavedSearchListener. bind walks the model's verboseTitles map: three keys fill their own text
 * views, and every other entry becomes a "title: values" line in the description. The total count,
 * the new-items badge and the notification switch are then set, and click handlers are attached
 * last.
 */
package tj.somon.somontj.ui.favorites.search.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.SavedSearchItemBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class SavedSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = SavedSearchItemBinding.bind(view)

    fun bind(model: SavedSearchModel, listener: SavedSearchListener) {
        val context = binding.root.context

        // Cleared before isChecked is set below, so restoring the switch on a recycled row does
        // not call onUnSubscribeClicked.
        binding.swNotification.setOnCheckedChangeListener(null)

        // Hidden first because each is shown only when its key appears in the map; otherwise a
        // recycled row would keep the previous search's text.
        binding.textLocation.isVisible = false
        binding.tvAuthor.isVisible = false
        binding.tvWords.isVisible = false
        val stringBuilder = StringBuilder()
        model.verboseTitles.entries.forEachIndexed { index, entry ->
            when (entry.key) {
                "lat" -> {
                    val location = entry.value.values
                    binding.textLocation.isVisible = location.isNotEmpty()
                    binding.textLocation.text = location.firstOrNull()
                }

                "user_pk" -> {
                    binding.tvAuthor.text = entry.value.values.joinToString()
                    binding.tvAuthor.isVisible = entry.value.values.isNotEmpty()
                }

                "rubric" -> {
                    binding.tvWords.text = entry.value.values.joinToString()
                    binding.tvWords.isVisible = entry.value.values.isNotEmpty()
                }

                else -> {
                    stringBuilder.append(entry.value.title).append(": ")
                    stringBuilder.append(entry.value.values.joinToString())
                    // No newline follows the map's last entry, but if that entry is one of the
                    // three special keys a trailing newline is left, which trim below removes.
                    stringBuilder.append(if (model.verboseTitles.entries.size - 1 == index) "" else "\n")
                }
            }
        }

        binding.textDescription.isVisible = stringBuilder.isNotEmpty()
        binding.textDescription.text = stringBuilder.trim()

        // The count is used both to pick the plural form and as the number shown.
        binding.tvShowResult.text =
            context.resources.getQuantityString(R.plurals.adsCount, model.totalAvertCount, model.totalAvertCount)

        binding.textNewCount.isVisible = model.newCount > 0
        // Text is set even when the badge is hidden, e.g. "+ 0".
        binding.textNewCount.text = "+ ${model.newCount}"

        binding.swNotification.isChecked = model.isPushActive

        binding.root.setSingleOnClickListener {
            listener.onShowAdsClicked(model)
        }

        binding.ibRemove.setSingleOnClickListener {
            listener.onDeleteSavedSearchClicked(model.id)
        }

        // Fires on any change of the switch, on or off, and passes the model captured in this
        // bind.
        binding.swNotification.setOnCheckedChangeListener { _, _ ->
            listener.onUnSubscribeClicked(model)
        }
    }

}
