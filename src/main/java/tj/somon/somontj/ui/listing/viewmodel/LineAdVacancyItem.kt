/*
 * Wraps a vacancy listing entry as a Groupie row whose content is drawn by Compose inside a
 * ComposeView. bind passes the model's VacancyItem to VacancyItemComposable inside the app theme.
 * The composable reports clicks to onEvent, which forwards them with the model's LiteAd to the
 * optional ListingUICallback. That callback is attached after construction through
 * withListingUICallBack, and events are dropped while it is null. getId, isSameAs and
 * hasSameContentAs let Groupie diff rows by vacancy id and by the viewed and favorite flags.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.coreui.items.vacancy.VacancyEvent
import com.syverix.coreui.items.vacancy.VacancyItemComposable
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.AdItemVacancyBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback

class LineAdVacancyItem(val model: LineAdVacancyModel) : BindableItem<AdItemVacancyBinding>() {

    var listingUICallback: ListingUICallback? = null

    val liteAd: LiteAd get() = model.liteAd

    override fun getLayout(): Int = R.layout.ad_item_vacancy

    override fun initializeViewBinding(view: View): AdItemVacancyBinding {
        return AdItemVacancyBinding.bind(view)
    }

    override fun bind(binding: AdItemVacancyBinding, position: Int) {
        // setContent runs on every bind and replaces any earlier composition in the recycled view.
        binding.composeView.setContent {
            SyverixAppTheme {
                VacancyItemComposable(
                    model.vacancyItem,
                    ::onEvent
                )
            }
        }
    }

    fun onEvent(event: VacancyEvent) {
        when(event) {
            VacancyEvent.VacancyClicked -> {
                listingUICallback?.onItemClicked(model.liteAd)
            }
            is VacancyEvent.FavoriteClicked -> {
                listingUICallback?.onItemFavoriteClicked(
                    model.liteAd,
                    event.isChecked
                )
            }
        }
    }

    fun withListingUICallBack(aListingUICallback: ListingUICallback?) : LineAdVacancyItem {
        listingUICallback = aListingUICallback
        return this
    }

    override fun getId(): Long {
        return model.vacancyItem.id
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LineAdVacancyItem) {
            return other.model.vacancyItem.id == this.model.vacancyItem.id
        }
        return false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The cast throws if other is another item type. DiffUtil compares contents only after
        // isSameAs returns true, which requires a LineAdVacancyItem.
        other as LineAdVacancyItem
        return other.model.vacancyItem.isViewed == this.model.vacancyItem.isViewed &&
            other.model.vacancyItem.isFavorite == this.model.vacancyItem.isFavorite
    }
}
