/*
 * Defines the Moxy view and presenter pair for the advert photo step. The presenter takes image,
 * camera, crop, reorder and saved-state events. It drives the view to show images, ask for pickers
 * or cropping, and open the suggested, category or next screens. By default each view command runs
 * once and is not replayed to a recreated view; commands with their own annotation are kept in the
 * view state.
 */
package tj.somon.somontj.presentation.createadvert.photo

import android.content.Context
import android.net.Uri
import android.os.Bundle

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdAddPhotoContract {

    @OneExecution
    interface View : IBaseAdView {

        /**
         * Every call is queued and replayed in order when a view attaches.
         */
        @AddToEnd
        fun bindImages(images: List<AdImage>)

        fun loadFromCamera(draftItemId: Int, permissionGranted: Boolean)

        fun openSuggestedScreen(draftItemId: Int, type: AdType, suggested: List<Suggested>)

        /**
         * Only the latest call of this command is kept and replayed.
         */
        @AddToEndSingle
        fun showAddPhotoBlock(showBlock: Boolean)

        fun loadImageFromStorage(permissionGranted: Boolean, maxPhotoCount: Int)

        fun checkCropPermissions()

        fun openNextScreen(
            draftItemId: Int,
            type: AdType,
            category: Category?,
            isBusinessAccount: Boolean,
            isEditMode: Boolean,
            isFloorPlanEnable: Boolean
        )

        fun openNextScreenFromAllCategories(draftItemId: Int, type: AdType, category: Category?, isEditMode: Boolean)

        fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean)

        fun startCropScreen(uri: Uri)

        @AddToEndSingle
        fun showEmptyState(isShow: Boolean)

        @AddToEndSingle
        fun changeBtnTitle(isChangeTitle: Boolean)
    }

    interface Presenter : IAdBasePresenter {
        fun removeImageClicked(image: AdImage)

        fun retrievedCroppedImage(context: Context, resultUri: Uri)

        fun retrievedCameraResult(context: Context)

        fun itemMoved(items: List<AdImage>)

        fun loadFromCameraClicked(granted: Boolean)

        fun loadImageFromCustomClicked(granted: Boolean)

        /**
         * Together with onViewStateRestoredCalled, lets the presenter save and restore its data
         * when the view is recreated; the restore argument may be null.
         */
        fun onSaveInstanceStateCalled(outState: Bundle)

        fun onViewStateRestoredCalled(savedInstanceState: Bundle?)

        fun addLocalImages(context: Context, uriList: List<Uri>)

        fun setIsFromAllCategories(isFromAllCategories: Boolean)

        fun cropIsGranted()

        fun savePhotoPath(photoPath: String)

        fun onPhotoClicked(image: AdImage)

        fun clearSelectedImage()
    }
}
