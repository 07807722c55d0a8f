/*
 * Commands a category presenter sends to its screen: progress, the category list, errors,
 * verification, and navigation to the IMEI, VIN, subcategory or next step. openVinScreen carries a
 * callback that later delivers the scanned documents back to the caller.
 */
package tj.somon.somontj.presentation.createadvert.base

import com.syverix.presentation.vin.images.util.VinDocuments
import com.xwray.groupie.Group

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

/**
 * Under this strategy each command runs once and is then dropped, so navigation and dialogs do not
 * repeat when a view attaches again.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IBaseAdCategoryView : MvpView {

    fun showLoadingProgress(showProgress: Boolean)

    fun setupCategoryListView(categoriesModels: List<Group>)

    fun showErrorDialog(msg: String)

    fun openImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean)

    fun openSubCategoryScreen(
        categoryId: Int,
        draftItemId: Int,
        type: AdType?,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    )

    fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category,
        isEditMode: Boolean,
        isFromAllCategories: Boolean
    )

    fun openVerificationDialog(response: DocsVerification)

    /**
     * onVinPicked gets null when no documents come back.
     */
    fun openVinScreen(
        draftItemId: Int,
        vinDocuments: VinDocuments,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategories: Boolean,
        onVinPicked: (VinDocuments?) -> Unit
    )
}
