/*
 * Shows a category in its loading state: the real name, the icon when imageRes is set, and a
 * shimmer. The bind method fills the title, loads the icon through GlideSyverix, and then sets up
 * and starts the shimmer.
 */
package tj.somon.somontj.ui.categories.adapter.holders.loading

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.LoadingLiteCategoryItemBinding
import tj.somon.somontj.extension.initDefaultSettings
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.presentation.categoies.LiteCategory

class LoadingLiteCategoryVH(
    val containerView: View
) : RecyclerView.ViewHolder(containerView) {

    private val binding = LoadingLiteCategoryItemBinding.bind(containerView)

    fun bind(category: LiteCategory) {
        binding.rubricTitle.text = category.name

        val syverix = GlideSyverix.with(itemView.context)

        val result = category.imageRes?.let {
            syverix
                .load(it)
                .into(binding.categoryIcon)
        }

        // The result is null only when imageRes is null. Clearing the view then keeps a recycled
        // holder from showing the icon of the category it displayed before.
        if (result == null) {
            syverix.clear(binding.categoryIcon)
        }

        binding.containerShimmer.apply {
            initDefaultSettings()
            startShimmer()
        }
    }
}
