/*
 * Shows one category row with a title and an icon and reports taps to the given lambda. bind loads
 * the icon through Glide and sets a new click listener. unbindView clears the title and the icon
 * request so a recycled row keeps no old content.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.LiteCategoryItemBinding
import tj.somon.somontj.extension.isValidContextForGlide
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.LiteCategory

class LiteCategoryVH(
    val containerView: View,
    private val onCategoryClick: (category: LiteCategory) -> Unit
) : RecyclerView.ViewHolder(containerView) {

    private val binding = LiteCategoryItemBinding.bind(containerView)

    fun bind(category: LiteCategory) {
        binding.rubricTitle.text = category.name

        // Local resource icon takes priority, otherwise the remote image is loaded
        (category.imageRes
            ?.let { imageRes ->
                GlideSyverix.with(itemView.context)
                    .load(imageRes)
            }
            ?: GlideSyverix.with(itemView.context)
                .load(category.imageUrl))
            .into(binding.categoryIcon)

        // The listener is replaced on each bind, so a tap always reports the category that is
        // bound now, not the one from an earlier use of the view.
        binding.root.setSingleOnClickListener {
            onCategoryClick.invoke(category)
        }
    }

    /**
     * Glide cannot work with the context of a destroyed activity, so the image is cleared only
     * while the context is still valid.
     */
    fun unbindView() {
        binding.rubricTitle.text = null
        if (itemView.context.isValidContextForGlide()) {
            GlideSyverix.with(itemView.context).clear(binding.categoryIcon)
        }
    }
}
