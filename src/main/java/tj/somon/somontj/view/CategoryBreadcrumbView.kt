/*
 * A single category breadcrumb: the layout is inflated into this frame in the constructor, and
 * bind writes the category name into its text. The lateinit binding is always set before bind can
 * run.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import tj.somon.somontj.databinding.ViewCategoryBreadcrumbBinding
import tj.somon.somontj.presentation.categoies.Category

class CategoryBreadcrumbView(context: Context) : FrameLayout(context) {

    lateinit var binding: ViewCategoryBreadcrumbBinding

    init {
        init()
    }

    fun init() {
        binding = ViewCategoryBreadcrumbBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(category: Category) {
        binding.textBreadcrumb.text = category.name
    }
}
