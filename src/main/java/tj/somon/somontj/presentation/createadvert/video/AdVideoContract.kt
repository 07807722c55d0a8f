/*
 * Declares the presenter and view contract for the advert video step, where the view binds a
 * YouTube link or an uploaded video and reports upload progress.
 */
package tj.somon.somontj.presentation.createadvert.video

import android.net.Uri
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdVideoContract {

    interface Presenter : IAdBasePresenter

    /**
     * Each command of this view is delivered once and is not replayed on a later reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    interface View : IBaseAdView {
        fun bindYoutube(link: String?)
        fun bindCloudinaryVideo(video: CloudinaryVideo?, localUri: Uri?)
        fun loadFromCamera(draftId: Int)
        fun bindVideoBlock(isVideoEnabled: Boolean, video: CloudinaryVideo?)
        fun showLoadingProgress(progress: Int)
    }
}
