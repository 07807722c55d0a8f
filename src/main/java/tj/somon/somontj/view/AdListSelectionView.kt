/*
 * Shows one advert attribute as a header above a list of selectable values. Single choice is laid
 * out as a two-column grid and multiple choice as a one-column list. Each bind call points the
 * same RecyclerView at its own Groupie adapter and layout manager. It then replaces that adapter's
 * items with one item per value, each built from the attribute's name, the value and the caller's
 * click lambda. Since the adapters are separate, switching mode leaves the other adapter holding
 * its last items.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.AdListSelectionViewBinding
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.advert.FeatureMultipleChooseItem
import tj.somon.somontj.model.advert.FeatureSingleChooseItem
import tj.somon.somontj.model.advert.StringValue

class AdListSelectionView : FrameLayout {
    private val singleAdapter = GroupieAdapter()
    private val multipleAdapter = GroupieAdapter()
    private lateinit var binding: AdListSelectionViewBinding

    constructor(context: Context) : super(context) {
        init()
    }

    fun init() {
        binding = AdListSelectionViewBinding.inflate(LayoutInflater.from(context), this, true)
        // This keeps the list out of nested scrolling with any enclosing scroll container.
        binding.rvFeature.isNestedScrollingEnabled = false
    }

    fun bindSingleSelection(description: AdAttributeDescription, items: List<StringValue>, onItemClick: (String?, StringValue?) -> Unit) {
        binding.tvFeatureHeader.setText(description.verboseName)
        binding.rvFeature.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = singleAdapter
        }

        // update() replaces the adapter's groups with the new ones, so an empty items list leaves
        // the grid empty.
        singleAdapter.update(buildSingleChoiceItems(description.name, items, onItemClick))
    }

    /**
     * Builds one item per value in input order, and duplicate values give duplicate items.
     */
    private fun buildSingleChoiceItems(key:String, items: List<StringValue>, onItemClick: (String?, StringValue?) -> Unit): List<Group> {
        val itemList = mutableListOf<Group>()
        items.forEach {
            itemList.add(FeatureSingleChooseItem(key, it, onItemClick))
        }
        return itemList
    }

    fun bindMultiSelection(description: AdAttributeDescription, items: List<StringValue>, onItemClick: (String?, StringValue?, Boolean?) -> Unit) {
        binding.tvFeatureHeader.setText(description.verboseName)
        binding.rvFeature.apply {
            adapter = multipleAdapter
            // Here the outer view's context is named explicitly, because inside apply a bare
            // context resolves to the RecyclerView's.
            layoutManager = LinearLayoutManager(this@AdListSelectionView.context)
        }

        // Same replacement as in single mode, but on the multiple adapter, whose lambda also
        // receives the item's checked flag.
        multipleAdapter.update(buildMultipleChoiceItems(description.name, items, onItemClick))
    }

    private fun buildMultipleChoiceItems(key:String, items: List<StringValue>, onItemClick: (String?, StringValue?, Boolean?) -> Unit): List<Group> {
        val itemList = mutableListOf<Group>()
        items.forEach {
            itemList.add(FeatureMultipleChooseItem(key, it, onItemClick))
        }
        return itemList
    }

    companion object
}
