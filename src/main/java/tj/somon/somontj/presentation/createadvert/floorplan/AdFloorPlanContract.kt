/*
 * Declares the MVP contract for the floor-plan step. The view adds camera, image, crop,
 * category-navigation and icon commands to those inherited from IBaseAdView. The presenter type
 * adds nothing to IAdBasePresenter.
 */
package tj.somon.somontj.presentation.createadvert.floorplan

import android.net.Uri
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdFloorPlanContract {

    /**
     * With OneExecutionStateStrategy, a command issued while no view is attached is kept until one
     * attaches. It is then run once and dropped, so navigation and image commands are not repeated
     * after reattachment.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    interface View : IBaseAdView {
        fun loadFromCamera(draftItemId: Int)

        fun addImage(image: AdImage)

        fun changeBtnTitle(isChangeTitle: Boolean)

        fun startCropScreen(uri: Uri)

        fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean)

        fun bindFloorPlanIconBlock(hasImage: Boolean)
    }

    interface Presenter : IAdBasePresenter
}
