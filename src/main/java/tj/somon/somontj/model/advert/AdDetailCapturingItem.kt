/*
 * FastAdapter item that carries one model link. Binding delegates to AdDetailCapturingHolder.bind,
 * which fetches and shows the preview.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R

class AdDetailCapturingItem(val modelLink: String) : AbstractItem<AdDetailCapturingItem, AdDetailCapturingHolder>() {

    override fun getType(): Int = R.id.ad_detail_capturing_item_id

    override fun bindView(holder: AdDetailCapturingHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // This runs on every rebind, so the holder's stale-callback check always compares against
        // the newest link.
        holder.bind(modelLink)
    }

    override fun getViewHolder(v: View): AdDetailCapturingHolder = AdDetailCapturingHolder(v)

    override fun getLayoutRes(): Int = R.layout.view_ad_capturing_image

}
