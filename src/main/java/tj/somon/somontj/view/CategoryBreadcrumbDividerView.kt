/*
 * Divider placed between category breadcrumbs; the layout is inflated into this frame in the
 * constructor, so binding is set once the view exists.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import tj.somon.somontj.databinding.ViewCategoryBreadcrumbDividerBinding

class CategoryBreadcrumbDividerView(context: Context) : FrameLayout(context) {

    lateinit var binding: ViewCategoryBreadcrumbDividerBinding

    init {
        init()
    }

    fun init() {
        binding = ViewCategoryBreadcrumbDividerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
