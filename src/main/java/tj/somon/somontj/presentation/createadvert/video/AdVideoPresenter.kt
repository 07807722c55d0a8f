/*
 * Drives the video step of posting an advert: it shows the draft's YouTube link and Cloudinary
 * video, and uploads or removes a Cloudinary video. A camera capture takes two calls:
 * saveVideoPath stores the target Uri, and handleCaptureVideoResult uploads it later. A gallery
 * pick uploads at once. An upload checks the file size, loads the profile and settings, then
 * streams progress until the finished video is saved into the draft inside a realm transaction.
 * Any failure goes to handleError, which hides progress and shows a dialog.
 */
package tj.somon.somontj.presentation.createadvert.video

import android.content.ContentResolver
import android.net.Uri

import com.syverix.bazaraki.R
import com.syverix.featuretoggles.FeatureToggleProvider
import com.aldenex.ResourcesProvider

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import moxy.InjectViewState

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.EMPTY_CATEGORY
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey
import tj.somon.somontj.presentation.global.error.CloudinaryErrorException
import tj.somon.somontj.presentation.global.error.TooLargeSizeException
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Networks

@InjectViewState
class AdVideoPresenter @Inject constructor(
    private val contentResolver: ContentResolver,
    private val resources: ResourcesProvider,
    private val adInteractor: AdvertInteractor,
    categoryInteractor: CategoryInteractor,
    private val settingsInteractor: SettingsInteractor,
    profileInteractor: ProfileInteractor,
    commonRepository: CommonRepository,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker,
    featureToggleProvider: FeatureToggleProvider
) : BaseAdPresenter<AdVideoContract.View>(
    profileInteractor,
    categoryInteractor,
    schedulers,
    commonRepository,
    eventTracker,
    featureToggleProvider
), AdVideoContract.Presenter {
    override fun currentPostAdStepKey(): PostAdStepKey = PostAdStepKey.VIDEO
    /**
     * Holds only the latest upload, so starting a new one disposes the one still running.
     */
    private var uploadVideoDisposible: Disposable? = null
    /**
     * Stays null until saveVideoPath runs; while it is null, a capture result uploads nothing.
     */
    private var videoPath: Uri? = null

    /**
     * The YouTube link is bound at once and again when the category arrives. A missing category
     * falls back to EMPTY_CATEGORY, so the video block is still bound.
     */
    override fun onAttach() {
        categoryInteractor.getCategory(draftItem.category)
            .defaultIfEmpty(EMPTY_CATEGORY)
            .observeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = ::handleError, onSuccess = { category ->
                viewState.bindVideoBlock(category.isCloudinaryVideoEnabled, draftItem.cloudinaryVideo)
                viewState.bindYoutube(draftItem.videoLink)
            })
            .also { addToDisposable(it) }
        viewState.bindYoutube(draftItem.videoLink)
    }

    fun onYouTubeLinkChanged(link: String) {
        // The draft lives in Realm, so each change to it must sit between begin and commit.
        realm.beginTransaction()
        draftItem.videoLink = link
        realm.commitTransaction()
    }

    fun loadFromCameraClicked() {
        viewState.loadFromCamera(draftItem.id)
    }

    fun saveVideoPath(path: Uri) {
        videoPath = path
    }

    fun handleCaptureVideoResult() {
        videoPath?.let { uploadVideo(it, contentResolver) }
    }

    fun handlePickFromGalleryResult(uri: Uri) {
        uploadVideo(uri, contentResolver)
    }

    fun onRemoveVideoClicked() {
        // Acts only when the draft has a Cloudinary video with an id; otherwise the click does
        // nothing.
        draftItem.cloudinaryVideo?.id?.let { videoID ->
            adInteractor.removeCloudinaryVideo(videoID)
                .doOnSubscribe { viewState.showLoadingProgress(true) }
                .doFinally { viewState.showLoadingProgress(false) }
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = {
                        realm.beginTransaction()
                        draftItem.cloudinaryVideo = null
                        viewState.bindCloudinaryVideo(draftItem.cloudinaryVideo, null)
                        realm.commitTransaction()
                    }
                )
                .also { addToDisposable(it) }
        }
    }

    fun uploadVideo(uri: Uri, contentResolver: ContentResolver) {
        // Whole seconds, used both as the upload timestamp and in the public id "<profile
        // id>-<seconds>". For example, profile 42 at second 1000 gives "42-1000".
        val timeStamp: Long = System.currentTimeMillis() / 1000
        uploadVideoDisposible?.dispose()
        // The steps run in order: size check, profile (cached into profile for the id), settings
        // (for the API key), then the upload. A failure at any step skips the rest and reaches
        // handleError.
        uploadVideoDisposible = getCheckSizeSingle(contentResolver, uri)
            .flatMap { profileSingle.doOnSuccess { profile = it } }
            .flatMap { settingsInteractor.settings() }
            .toObservable()
            .flatMap { setting ->
                adInteractor.uploadVideoToCloudinary(
                    uri,
                    setting.cloudinaryApiKey,
                    "${profile?.id}-$timeStamp",
                    timeStamp
                )
            }
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState.showLoadingProgress(progress = 0) }
            .doFinally { viewState.showLoadingProgress(false) }
            .subscribeBy(onError = ::handleError, onNext = { progressAndVideo: CloudinaryVideo ->
                // A progress of -1 marks a finished upload
                if (progressAndVideo.progress != -1) {
                    // Progress items are forwarded as they arrive; only the final item, marked -1,
                    // changes the draft.
                    viewState.showLoadingProgress(progress = progressAndVideo.progress)
                } else {
                    realm.beginTransaction()
                    // The managed copy returned by Realm is stored in the draft, not the emitted
                    // object.
                    draftItem.cloudinaryVideo = realm.copyToRealm(progressAndVideo)
                    realm.commitTransaction()
                    viewState.bindCloudinaryVideo(progressAndVideo, uri)
                }
            })
            .also { addToDisposable(it) }
    }

    /**
     * Emits true when the size is within the limit and fails with TooLargeSizeException when it is
     * not. uploadVideo uses it only to order the steps that follow.
     */
    fun getCheckSizeSingle(contentResolver: ContentResolver, uri: Uri): Single<Boolean> = Single.fromCallable {
        val stream = contentResolver.openInputStream(uri)
        // Whole megabytes, rounded down: 524,288,000 bytes is 500 and passes; 525,336,576 bytes is
        // 501 and is rejected. A missing descriptor counts as 0.
        val sizeMb = (contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L) / (1024 * 1024)
        stream?.close()
        if (sizeMb > 500) {
            throw TooLargeSizeException()
        }
        true
    }

    /**
     * Progress is hidden here as well as in doFinally, because errors from the removal path also
     * end up here.
     */
    private fun handleError(error: Throwable) {
        viewState.showLoadingProgress(false)
        // Connection failures are checked first, so they get the timeout message whatever their
        // type.
        val errorMessage = when {
            Networks.isConnectionException(error) -> resources.getString(R.string.error_message_socket_timeout)
            error is TooLargeSizeException -> resources.getString(
                R.string.ad_video_too_large_error,
                500
            )
            error is CloudinaryErrorException -> resources.getString(R.string.activity_remove_account_error)
            else -> resources.getString(R.string.activity_remove_account_error)
        }
        viewState.showErrorDialog(errorMessage)
    }
}
