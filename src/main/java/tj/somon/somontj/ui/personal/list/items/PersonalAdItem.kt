/*
 * Renders one of the user's own adverts as a Groupie row: picture, price or salary, title,
 * location, coloured status, an optional payment notice and a nested placement list. Rows match by
 * advert id, and hasSameContentAs compares the shown fields so only changed adverts are rebound.
 */
package tj.somon.somontj.ui.personal.list.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.MyAdItemBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

class PersonalAdItem(
    val adItem: AdItem,
    private val onAdClickAction: () -> Unit,
) : BindableItem<MyAdItemBinding>() {
    /**
     * Each row owns the adapter for its nested placement list; it is reattached and refilled on
     * every bind.
     */
    private val placementAdapter = GroupieAdapter()

    override fun initializeViewBinding(view: View): MyAdItemBinding = MyAdItemBinding.bind(view)

    override fun bind(
        viewBinding: MyAdItemBinding,
        position: Int,
    ) {
        with(viewBinding) {
            val context = root.context

            root.setSingleOnClickListener {
                onAdClickAction()
            }

            bindAdvertPictured(adItem, ivPictures)

            val priceFormat = AdItemHelper.formatPrice(context, adItem).orEmpty()

            // A non-empty salary overrides the formatted price and is shown as currency then
            // salary with no space, so "$" and "500" give "$500".
            if (adItem.salary.isNullOrEmpty()) {
                tvPrice.text = priceFormat
            } else {
                tvPrice.text = "${adItem.currency.orEmpty()}${adItem.salary}"
            }
            tvTitle.text = adItem.title
            tvPlace.text = adItem.location

            val status = AdvertStatus.fromBackendStatus(adItem.status)
            // Deleted adverts always use the secondary text colour, whatever their backend status.
            val statusColor = if (adItem.isDeleted) R.color.text_secondary else status.colorRes
            // Descriptions are joined into one line, so ["Active", "Paid"] becomes "Active. Paid".
            tvStatus.text = adItem.statusDescription.joinToString(separator = ". ")
            tvStatus.setTextColor(context.color(statusColor))

            // Only the first waiting transaction's message is shown; with no transaction or a null
            // message the view is hidden.
            val paymentStatus = adItem.waitingTransactions.firstOrNull()?.textMessage.orEmpty()
            tvPaymentStatus.visibility = if (paymentStatus.isNotEmpty()) View.VISIBLE else View.GONE
            tvPaymentStatus.text = paymentStatus

            rvPlacement.visibility = if (adItem.placement.isEmpty()) View.GONE else View.VISIBLE
            rvPlacement.adapter = placementAdapter
            placementAdapter.update(adItem.placement.map { PlacementItem(it) })
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        when (other) {
            is PersonalAdItem -> {
                // This must cover every field that bind reads; a field left out would leave stale
                // content on screen when only that field changes.
                other.adItem.price == adItem.price &&
                    other.adItem.salary == adItem.salary &&
                    other.adItem.currency == adItem.currency &&
                    other.adItem.title == adItem.title &&
                    other.adItem.currencyId == adItem.currencyId &&
                    other.adItem.status == adItem.status &&
                    other.adItem.location == adItem.location &&
                    other.adItem.isDeleted == adItem.isDeleted &&
                    other.adItem.statusDescription == adItem.statusDescription &&
                    other.adItem.waitingTransactions == adItem.waitingTransactions &&
                    other.adItem.placement == adItem.placement &&
                    other.adItem.thumbUrl == adItem.thumbUrl &&
                    other.adItem.images == adItem.images
            }
            else -> false
        }

    /**
     * Identity is the advert id, so an edited advert is rebound in place rather than removed and
     * re-added.
     */
    override fun isSameAs(other: Item<*>?): Boolean = (other as? PersonalAdItem)?.adItem?.id == adItem.id

    override fun getLayout() =
        R.layout.my_ad_item
}
