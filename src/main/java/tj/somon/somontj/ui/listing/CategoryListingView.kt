/*
 * Custom view that shows a titled list of child categories with a show-all toggle. Each setter
 * stores one piece of state and then calls update. update rebuilds the whole list: it writes the
 * spannable title, hides empty parts, orders the categories by rubric and expansion, and keeps the
 * first eight unless the view is expanded. It then pushes the items to the Groupie adapter. Item
 * taps go to clickListener and are split between the new-buildings entry and real categories.
 */
package tj.somon.somontj.ui.listing

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter

import kotlin.math.min

import tj.somon.somontj.databinding.CategoryListingViewBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.presentation.categoies.ListingRubricType
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.listing.adapter.CategoryCounterItem

class CategoryListingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object

    lateinit var binding: CategoryListingViewBinding

    /**
     * Toggled by tvExpand; while false, update shows at most eight categories.
     */
    private var isExpanded = false
    /**
     * While true, update returns early, so setter calls only store their values until loading is
     * set back to false.
     */
    private var isLoading = false

    private var categories: List<ChildCategory> = listOf()

    private var title = ""

    private var adsCount = 0

    private var rubricType = ListingRubricType.UNKNOWN

    var adapter = GroupieAdapter()
    var clickListener: CategoriesViewItemClickListener? = null

    init {
        // Inflated with attachToParent true, so the layout becomes a child of this FrameLayout.
        binding = CategoryListingViewBinding.inflate(LayoutInflater.from(context), this, true)

        // With the animator off, each full adapter.update swaps items without change animations.
        binding.pnlContent.itemAnimator = null

        adapter.setOnItemClickListener { item, _ ->
            if (item is CategoryCounterItem) {
                // The new-building check comes before the id check; any other category with id 0
                // fires no callback at all.
                if (item.category.isNewBuilding) {
                    clickListener?.newBuildingsLinkClicked()
                }
                else if (item.category.id != 0) {
                    clickListener?.categoryClicked(item.category.id)
                }
            }
        }

        with (binding.pnlContent) {
            adapter = this@CategoryListingView.adapter

            val verticalSpacing = resources.getDimensionPixelSize(R.dimen.size_2x)
            val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.size_1x)

            addItemDecoration(SpaceItemDecoration(verticalSpacing, 0, 0, horizontalSpacing))
        }

        binding.tvExpand.setOnClickListener { setExpanded(!isExpanded) }
    }

    /**
     * The ads count is appended after a space in text_secondary only when it is positive, so 0
     * leaves just the title; for example, "Cars" with 12 becomes "Cars 12" with only "12"
     * coloured.
     */
    fun makeSpannableTitle(context: Context, title: String, adsCount: Int): SpannableStringBuilder {

        val builder = SpannableStringBuilder()
                .append(title)

        if (adsCount > 0) {
            builder.append(" ")
            val span = ForegroundColorSpan(context.color(R.color.text_secondary))
            val start = builder.length
            builder.append(adsCount.toString())
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return builder
    }

    /**
     * Switches the button text between collapse and show-all, then redraws with the new limit and
     * ordering.
     */
    private fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded

        binding.tvExpand.setText(
                if (isExpanded) R.string.category_list_expand_collapse else R.string.category_list_expand_show_all
        )

        update()
    }

    @Deprecated("")
    fun setLoading(loading: Boolean) {
        // Setting false also calls update, which draws any state stored while loading was on.
        this.isLoading = loading
        update()
    }

    fun setCategories(categories: List<ChildCategory>) {
        this.categories = categories
        update()
    }

    fun setListingRubric(type: ListingRubricType) {
        this.rubricType = type
        update()
    }

    fun setTitle(header: String, adsCount: Int) {
        this.title = header
        this.adsCount = adsCount

        update()
    }

    /**
     * Everything is recomputed from the stored fields on each call, so the setters may be called
     * in any order.
     */
    fun update() {
        if (isLoading) {
            return
        }

        binding.pageTitle.text = makeSpannableTitle(context, title, adsCount)
        // The title row hides only when the title is empty; a count alone never makes it visible.
        binding.pageTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.pnlContent.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE

        val categoryCount = categories.size
        // The limit applies after ordering: with 12 categories collapsed, the first 8 under
        // shortComparator are shown, and expanded, all 12 are shown.
        val limit = if (isExpanded) categoryCount else min(categoryCount, 8)

        // expanded mode: new building categories first, then by name
        val docComparator = compareBy<ChildCategory>({ !it.isNewBuilding }, { it.name })

        // collapsed mode: new building categories first, then descending by ads count
        val shortComparator = compareByDescending<ChildCategory> { it.isNewBuilding }.thenByDescending { it.count }

        // job categories keep their incoming order
        val orderedCategories = when {
            rubricType == ListingRubricType.JOBS -> categories
            isExpanded -> categories.sortedWith(docComparator)
            else -> categories.sortedWith(shortComparator)
        }

        // limit is never larger than the list size, so subList(0, limit) stays in range; each item
        // also receives that limit.
        val items = orderedCategories
                .subList(0, limit)
                .map { category -> CategoryCounterItem(category, limit) }

        adapter.update(items)

        // The toggle appears only above eight categories, the same threshold as the collapsed
        // limit, so with exactly eight nothing is hidden and there is no toggle.
        binding.tvExpand.visibility = if (categoryCount > 8) View.VISIBLE else View.GONE
    }
}
