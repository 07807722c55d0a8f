/*
 * Groupie item that hosts a nested list of category rubrics. bind gives the outer view the shared
 * adapter and fills it with one RubricItem per LiteCategory. Callers must set adapter, rubrics and
 * clickListener before the block is bound.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.aldenex.view.recyclerview.SpaceItemDecoration
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRubricsBinding
import tj.somon.somontj.presentation.categoies.LiteCategory

class RubricBlock : BindableItem<ItemRubricsBinding>() {

    lateinit var adapter: GroupieAdapter
    lateinit var rubrics: List<LiteCategory>
    lateinit var clickListener: (LiteCategory) -> Unit

    override fun getLayout() = R.layout.item_rubrics

    /**
     * Always two spans, whatever the grid's span count.
     */
    override fun getSpanSize(spanCount: Int, position: Int) =  2

    override fun initializeViewBinding(view: View): ItemRubricsBinding {
        // Spacing is added here, once per new view, so rebinding does not stack decorations.
        val binding = ItemRubricsBinding.bind(view)
        with(binding.root.resources) {
            val spacingHorizontal = getDimensionPixelSize(R.dimen.size_1x)
            val spacingVertical = getDimensionPixelSize(R.dimen.size_1x)
            binding.root.addItemDecoration(SpaceItemDecoration(spacingHorizontal, spacingVertical))
        }
        return binding
    }

    override fun bind(viewBinding: ItemRubricsBinding, position: Int) {
        viewBinding.root.adapter = adapter
        adapter.update(rubrics.map { RubricItem(it, clickListener) })
    }

}
