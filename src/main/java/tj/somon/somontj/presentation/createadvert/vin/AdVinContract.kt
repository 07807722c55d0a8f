/*
 * Declares the view and presenter sides of the step where two photos are attached, removed or
 * retried. @OneExecution on View makes its methods run once, while @AddToEnd on the photo bindings
 * keeps those calls for replay. AdVinContract$View$$State carries these choices as command
 * strategies.
 */
package tj.somon.somontj.presentation.createadvert.vin

import android.net.Uri
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdVinContract {

    @OneExecution
    interface View : IBaseAdView {

        /**
         * A call with no argument passes null, and that call is kept for replay like any other.
         */
        @AddToEnd
        fun bindFirstPhoto(url: String? = null)

        @AddToEnd
        fun bindSecondPhoto(url: String? = null)

        fun showVinUploadError(throwable: Throwable, uri: Uri, isFirstImage: Boolean)

        fun showVinRemovingError(throwable: Throwable, documentId: Long, isFirstImage: Boolean)

        fun openNextScreen(draftItemId: Int, type: AdType, isEditMode: Boolean, isFromAllCategory: Boolean)

        fun changeNextButtonState(isEnable: Boolean)
    }

    /**
     * Each photo slot has its own bind and remove entry point. The reload methods take the same
     * arguments that the matching View error methods receive.
     */
    interface Presenter : IAdBasePresenter {
        fun bindFirstPhoto(uri: Uri)
        fun bindSecondPhoto(uri: Uri)
        fun removeFirstPhotoClick()
        fun removeSecondPhotoClick()
        fun onSkipActionClick(screenTitle: String)
        fun reloadVinDocumentUploading(uri: Uri, isFirstImage: Boolean)
        fun reloadVinDocumentRemoving(documentId: Long, isFirstImage: Boolean)
    }
}
