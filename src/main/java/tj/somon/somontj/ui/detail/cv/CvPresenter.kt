/*
 * Drives a screen for sending a CV in reply to an ad, registering itself as a lifecycle observer
 * of the owner it is given. On create it fills the view from the model's ad title and metadata and
 * from the user's profile, and on stop it disposes any send still running. A picked file comes
 * back through result, where it is stored in the model and checked. sendCv checks the ad and the
 * driving-license answers, then sends through the model, and processError maps server validation
 * errors to per-field messages. saveState and restoreState carry the file URI and the typed
 * contact fields across recreation.
 */
package tj.somon.somontj.ui.detail.cv

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class CvPresenter(
    private val profileInteractor: ProfileInteractor,
    private val eventTracker: EventTracker,
    lifecycleOwner: LifecycleOwner,
    private val mView: CvMVP.View,
    private val mModel: CvMVP.Model,
) : CvMVP.Presenter, LifecycleObserver {

    private var mLifecycleOwner: LifecycleOwner = lifecycleOwner

    /**
     * Holds the send subscription so onDetach can dispose it, which keeps a late result from
     * reaching a stopped view.
     */
    private val mDisposable = CompositeDisposable()

    init {
        // Registration makes the annotated methods below run on the owner's events; destroy
        // removes it again.
        mLifecycleOwner!!.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onInitialize() {
        Timber.v("%s: onInitialize", CvPresenter::class.java.simpleName)

        mView.setSubTitle(mModel.getAdTitle())
        // getProfile is read once for the phone and once for the email, and each blockingGet
        // blocks the calling thread until it yields.
        mView.setPhone(profileInteractor.getProfile().blockingGet()?.phone)
        mView.setEmail(profileInteractor.getProfile().blockingGet()?.email)

        val metaData = mModel.getMetaData()
        mView.setDrivingLicenseBlockVisible(metaData.drivingLicenseEnabled)
        // When the license block applies, the answer starts as false and the category list stays
        // hidden until onHasDrivingLicenseChanged shows it.
        if (metaData.drivingLicenseEnabled) {
            mView.setDrivingLicenseCategories(metaData.drivingLicenseCategories)
            mView.setHasDrivingLicense(false)
            mView.setCategoriesVisible(false)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onAttach() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onDetach() {
        // clear, unlike dispose, leaves the container usable, so a later sendCv after ON_START can
        // still add to it.
        mDisposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        Timber.v("%s: destroy", CvPresenter::class.java.simpleName)
        mLifecycleOwner!!.lifecycle.removeObserver(this)
    }

    override fun onAttachCvFile() {
        mView.showFileExplorer()
    }

    override fun onHasDrivingLicenseChanged(hasLicense: Boolean) {
        mView.setCategoriesVisible(hasLicense)
        // Null is the same value sendCv passes when the license input passes its check.
        if (!hasLicense) {
            mView.showDrivingLicenseError(null)
        }
    }

    override fun result(requestCode: Int, resultCode: Int, aData: Intent?) {
        // Only request code 11 is handled; a cancelled pick or a null Intent leaves the stored URI
        // as it was.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK && aData != null) {
                val uri = aData.data
                if (uri == null) {
                    mView.showGetFileError()
                    return
                }

                ErrorHandling.addBreadcrumb("Get CV fileName: mUri: $uri")
                // The URI is stored even when the checks below fail, so saveState still writes it
                // and restoreState runs the same checks again.
                mModel.storeUri(uri)
                val isFileOk = mModel.isFileValid(uri) && mModel.isFileSizeValid(uri)
                if (isFileOk) {
                    mView.showAttachedFile(uri)
                } else {
                    mView.showAttachedFileInvalid()
                }
            }
        }
    }

    override fun sendCv(aAdId: Int) {
        val categoryId = mModel.getMetaData().categoryId
        // The click is logged before any check, so it is counted even when the send is refused.
        eventTracker.logEvent(Event.SendCvClick(Analytics.Page.ADVERT, aAdId, categoryId), AnalyticsType.ANALYTICS3)

        if (!mModel.isAdValid()) {
            mView.showAdInvalid()
            return
        }

        val metaData = mModel.getMetaData()
        // Both stay null when the license block is off, so sendFile receives nulls for those
        // fields.
        var hasDrivingLicense: Boolean? = null
        var selectedCategories: List<String>? = null

        if (metaData.drivingLicenseEnabled) {
            hasDrivingLicense = mView.getHasDrivingLicense()
            selectedCategories = mView.getSelectedCategories() ?: emptyList()

            // Example: true with no categories picked shows an empty-string error and stops; false
            // clears the error and sends null categories; a null answer clears the error and keeps
            // the picked list, which may be empty.
            if (hasDrivingLicense == true && selectedCategories.isEmpty()) {
                mView.showDrivingLicenseError("")
                return
            } else {
                mView.showDrivingLicenseError(null)
                if (hasDrivingLicense == false) {
                    selectedCategories = null
                }
            }
        }

        // With no cached profile the name is sent as an empty string.
        val name = ProfileCache.getInstance().getProfile()?.name ?: ""
        // Callbacks run on the main thread, and progress shows on subscribe and hides after
        // success, error or disposal.
        val disposable = mModel.sendFile(
            aAdId,
            name,
            mView.getEmail(),
            mView.getPhone(),
            mView.getText(),
            hasDrivingLicense,
            selectedCategories
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mView.showProgress() }
            .doFinally { mView.hideProgress() }
            .subscribe(
                {
                    eventTracker.logEvent(Event.SendCV(), AnalyticsType.MINDBOX)
                    eventTracker.logEvent(Event.SendCvEvent(Analytics.Page.ADVERT, aAdId, categoryId), AnalyticsType.ANALYTICS3)
                    // -1 is logged as the profile id when the cache has no profile.
                    eventTracker.logEvent(Event.SendCVSuccessEvent(aAdId, ProfileCache.getInstance().getProfile()?.id ?: -1))

                    mView.onCvSent()
                },
                { this.processError(it) }
            )

        mDisposable.add(disposable)
    }

    override fun saveState(aOutState: Bundle) {
        // The URI key is written only when a file is stored, while the three text fields are
        // always written.
        val uri = mModel.getUri()
        if (uri != null) {
            aOutState.putParcelable(EXTRA_URI, uri)
        }
        aOutState.putString(EXTRA_PHONE, mView.getPhone())
        aOutState.putString(EXTRA_EMAIL, mView.getEmail())
        aOutState.putString(EXTRA_TEXT, mView.getText())
    }

    override fun clearCvFile() {
        // Only the model is cleared here; the view is not updated by this call.
        mModel.storeUri(null)
    }

    override fun restoreState(aSavedInstanceState: Bundle) {
        // A restored URI goes through the same validity and size checks as a freshly picked one.
        val uri = aSavedInstanceState.getParcelable<Uri>(EXTRA_URI)
        if (uri != null) {
            mModel.storeUri(uri)
            if (mModel.isFileValid(uri) && mModel.isFileSizeValid(uri)) {
                mView.showAttachedFile(uri)
            } else {
                mView.showAttachedFileInvalid()
            }
        }
        mView.setEmail(aSavedInstanceState.getString(EXTRA_EMAIL))
        mView.setPhone(aSavedInstanceState.getString(EXTRA_PHONE))
        mView.setText(aSavedInstanceState.getString(EXTRA_TEXT))
    }

    private fun processError(aThrowable: Throwable) {
        ErrorHandling.addBreadcrumb("Get CV fileName: mUri: $aThrowable")
        eventTracker.logEvent(Event.SendCvFail, AnalyticsType.DEFAULT)
        Timber.e(aThrowable)
        if (aThrowable is HttpException) {
            try {
                // A missing response or a body that is not a field map throws into the catch
                // below, which shows the network error.
                val responseBody = aThrowable.response()!!.errorBody()?.string()

                // The server answers with a map of field name to its validation messages
                val type = object : TypeToken<HashMap<String?, List<String?>?>?> () {}.type
                val errors = Gson().fromJson<HashMap<String, List<String>>>(responseBody, type)

                // Only the first key found in this fixed order is shown: a map with both
                // sender_phone and text shows only the phone messages, and a map with none of
                // these keys shows nothing.
                if (errors == null) {
                    mView.showNetworkError()
                } else if (errors.containsKey("sender_phone")) {
                    mView.showPhoneErrors(errors["sender_phone"])
                } else if (errors.containsKey("sender_email")) {
                    mView.showEmailErrors(errors["sender_email"])
                } else if (errors.containsKey("text")) {
                    mView.showTextErrors(errors["text"])
                } else if (errors.containsKey("cv_file")) {
                    mView.showFileErrors(errors["cv_file"])
                } else if (errors.containsKey("driving_license_categories")) {
                    // Only the first message is shown, and a missing or empty list gives an empty
                    // string.
                    val categoryError = errors["driving_license_categories"]?.firstOrNull() ?: ""
                    mView.showDrivingLicenseError(categoryError)
                }

            } catch (ignored: Exception) {
                ErrorHandling.handleWarningException(aThrowable)
                mView.showNetworkError()
            }

        } else if (aThrowable is IOException) {
            ErrorHandling.handleWarningException(aThrowable)
            // An IOException shows its own message rather than the generic network error.
            mView.showError(aThrowable.message)
        } else {
            ErrorHandling.handleWarningException(aThrowable)
            mView.showNetworkError()
        }
    }

    interface Factory {
        fun create(lifecycleOwner: LifecycleOwner, view: CvMVP.View, model: CvMVP.Model): CvPresenter
    }

    companion object {
        /**
         * saveState and restoreState must use the same keys for each value to come back.
         */
        private const val EXTRA_URI = "com.syverix.bazaraki.EXTRA_URI"
        private const val EXTRA_PHONE = "com.syverix.bazaraki.EXTRA_PHONE"
        private const val EXTRA_EMAIL = "com.syverix.bazaraki.EXTRA_EMAIL"
        private const val EXTRA_TEXT = "com.syverix.bazaraki.EXTRA_TEXT"
    }
}
