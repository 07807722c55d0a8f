package tj.somon.somontj.ui.payment.success

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.global.BaseMvpView

/**
 * The paid-service success screen: the advert that was promoted, its category path and the button
 * leading to it. Each command keeps its last value for a re-attached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentSuccessView : BaseMvpView {

    fun showProgress(show: Boolean)

    fun showAdventBtn()

    fun bindAdvert(advert: MyAdvert, category: Category, city: City, districts: List<District>, slug: String)

    fun bindBreadcrumbs(breadcrumbs: String)
}
