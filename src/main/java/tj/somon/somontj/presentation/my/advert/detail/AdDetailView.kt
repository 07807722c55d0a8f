package tj.somon.somontj.presentation.my.advert.detail

import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.presentation.categoies.Category

/**
 * The detail pane of the own-advert screen: the advert's fields, its action buttons and the
 * paid-service success dialog.
 */
interface AdDetailView {

    fun setActionsEnabled(enabled: Boolean)

    fun showPaymentSuccessDialog(tariff: TariffEntity?, slug: String?)

    fun showCategory(category: Category)

    fun showEmail(email: String?)

    fun showButtons(myAdvert: MyAdvert)

    fun showDetail(myAdvert: MyAdvert)

    fun hide()

    fun show()
}
