/*
 * Shows a new-project widget as a Groupie list row. The binding's ComposeView renders
 * WidgetNewProjectItemComposable from the model's widgetItem inside SyverixAppTheme, and widget
 * clicks are sent to an optional ListingUICallback. A callback has to be attached with
 * withListingUICallBack before clicks can reach anything. List diffing treats rows with the same
 * widget title as the same row, and compares title, description and icon to detect content
 * changes.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.coreui.items.widget_new_project.WidgetNewProjectEvent
import com.syverix.coreui.items.widget_new_project.WidgetNewProjectItemComposable
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.AdItemWidgetNewProjectBinding
import tj.somon.somontj.ui.listing.ListingUICallback

class LineAdWidgetNewProject(
    private val model: LineAdWidgetNewProjectModel
) : BindableItem<AdItemWidgetNewProjectBinding>() {

    private var listingUICallback: ListingUICallback? = null

    /**
     * Returns this so the callback can be attached while the item list is being built. Calling it
     * again replaces the callback, and passing null clears it.
     */
    fun withListingUICallBack(aListingUICallback: ListingUICallback?): LineAdWidgetNewProject {
        listingUICallback = aListingUICallback
        return this
    }

    override fun getLayout(): Int = R.layout.ad_item_widget_new_project

    override fun initializeViewBinding(view: View): AdItemWidgetNewProjectBinding {
        return AdItemWidgetNewProjectBinding.bind(view)
    }

    override fun bind(viewBinding: AdItemWidgetNewProjectBinding, position: Int) {
        viewBinding.composeView.setContent {
            SyverixAppTheme {
                WidgetNewProjectItemComposable(
                    item = model.widgetItem,
                    onEvent = ::onEvent
                )
            }
        }
    }

    /**
     * A WidgetClicked event ends in newBuildingCategoryClicked. The safe call skips it when no
     * callback is attached.
     */
    fun onEvent(event: WidgetNewProjectEvent) {
        when (event) {
            WidgetNewProjectEvent.WidgetClicked -> listingUICallback

            else -> TODO()
        }?.newBuildingCategoryClicked()
    }

    override fun isSameAs(other: Item<*>): Boolean =
        when (other) {
            is LineAdWidgetNewProject -> other.model.widgetItem.title == model.widgetItem.title
            else -> false
        }

    /**
     * The cast is unchecked. DiffUtil asks for content equality only after isSameAs has matched,
     * and isSameAs already requires this class.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as LineAdWidgetNewProject
        return other.model.widgetItem.title == model.widgetItem.title
                && other.model.widgetItem.description == model.widgetItem.description
                && other.model.widgetItem.icon == model.widgetItem.icon
    }
}
