/*
 * Groupie item that shows one category's name and icon. It loads the icon through GlideSyverix and
 * passes the category to the click callback on tap.
 */
package tj.somon.somontj.ui.listing.adapter

import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRubricHomeBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.LiteCategory
import android.view.View

class RubricItem(
    private val category: LiteCategory,
    private val clickListener: (LiteCategory) -> Unit,
) : BindableItem<ItemRubricHomeBinding>() {

    /**
     * A fixed view type makes all RubricItems share view holders, instead of using Groupie's
     * default of the layout id.
     */
    override fun getViewType() = 111

    override fun getLayout(): Int = R.layout.item_rubric_home

    override fun initializeViewBinding(view: View): ItemRubricHomeBinding {
        return ItemRubricHomeBinding.bind(view)
    }

    override fun bind(binding: ItemRubricHomeBinding, position: Int) {
        binding.rubricTitle.text = category.name
        val context = binding.categoryIcon.context

        // A local drawable resource wins over imageUrl whenever imageRes is not null.
        val glide = when {
            category.imageRes != null -> {
                GlideSyverix.with(context).load(category.imageRes!!)
            }
            else -> {
                GlideSyverix.with(context).load(category.imageUrl)
            }
        }

        glide.into(binding.categoryIcon)

        binding.root.setSingleOnClickListener { clickListener(category) }
    }

}
