/*
 * Pairs the widget content shown in the row with the listing ad it belongs to.
 */
package tj.somon.somontj.ui.listing.viewmodel

import com.syverix.coreui.items.widget_new_project.WidgetNewProjectItem
import tj.somon.somontj.model.LiteAd

class LineAdWidgetNewProjectModel(
    val widgetItem: WidgetNewProjectItem,
    val liteAd: LiteAd
)
