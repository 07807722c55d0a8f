/*
 * Runs the advert-posting step where the user attaches up to two VIN document photos, held in a
 * first and a second slot. onAttach rebuilds both slots from the draft's id list and document
 * list. Uploads and removals go through VinRepository on the io scheduler. Their results come back
 * on the ui scheduler, where the draft is rewritten inside a Realm transaction and the slot's
 * photo is rebound. Every write stores a two-entry id list, with INVALID_ID marking an empty slot,
 * and the Next button is enabled whenever either slot holds a document.
 */
package tj.somon.somontj.presentation.createadvert.vin

import android.net.Uri

import com.syverix.featuretoggles.FeatureToggleProvider

import io.reactivex.rxkotlin.subscribeBy
import io.realm.RealmList

import javax.inject.Inject

import moxy.InjectViewState

import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.VinRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey
import tj.somon.somontj.statistic.EventTracker

//TODO: delete
@Deprecated("delete")
@InjectViewState
class AdVinPresenter @Inject constructor(
    commonRepository: CommonRepository,
    eventTracker: EventTracker,
    featureToggleProvider: FeatureToggleProvider,
    private val vinRepository: VinRepository,
    private val schedulers: SchedulersProvider
) : AdVinContract.Presenter, BaseAdPresenter<AdVinContract.View>(commonRepository, eventTracker, featureToggleProvider) {

    /**
     * Slot state mirroring the draft, where null means the slot is empty; onAttach derives it
     * again from the draft each time.
     */
    private var firstDocument: Vin? = null
    private var secondDocument: Vin? = null
    /**
     * Only forwarded to openNextScreen; set from outside through setIsFromAllCategories.
     */
    private var isFromAllCategories: Boolean = false

    override fun currentPostAdStepKey(): PostAdStepKey = PostAdStepKey.VIN

    override fun onAttach() {
        // Both slots are cleared first so that a slot with no matching document stays empty
        // instead of keeping a document from an earlier attach.
        firstDocument = null
        secondDocument = null

        // The position in the id list picks the slot: index 0 is the first slot and every later
        // index maps to the second. For example, ids [-1, 42] with a stored document 42 show an
        // empty first slot and document 42's preview in the second.
        draftItem.vinDocumentIds.forEachIndexed { index, docId ->
            if (docId != INVALID_ID) {
                // An id with no matching document is skipped, so neither photo is bound for that
                // index.
                val vin = draftItem.vinDocuments.firstOrNull { it.documentId == docId } ?: return@forEachIndexed
                if (index == 0) {
                    firstDocument = vin
                    viewState.bindFirstPhoto(vin.previewImage)
                } else {
                    secondDocument = vin
                    viewState.bindSecondPhoto(vin.previewImage)
                }
            } else {
                if (index == 0) {
                    viewState.bindFirstPhoto()
                } else {
                    viewState.bindSecondPhoto()
                }
            }
        }

        checkButtonState()
    }

    private fun checkButtonState() {
        // Needs at least one filled slot; both slots empty disables Next.
        viewState.changeNextButtonState(firstDocument != null || secondDocument != null)
    }

    override fun goToNextScreen(screenTitle: String?) {
        viewState.openNextScreen(draftItem.id, type, isEditMode, isFromAllCategories)
    }

    override fun bindFirstPhoto(uri: Uri) {
        handleVinDocumentUploadingImage(uri)
    }

    override fun bindSecondPhoto(uri: Uri) {
        handleVinDocumentUploadingImage(uri, false)
    }

    /**
     * isFirstImage defaults to true, so bindFirstPhoto relies on the default while bindSecondPhoto
     * passes false.
     */
    private fun handleVinDocumentUploadingImage(uri: Uri, isFirstImage: Boolean = true) {
        addToDisposable(vinRepository.sendVin(uri)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showLoadingProgress(true) }
                .doFinally {
                    // This runs after both success and error, so the spinner is hidden and the
                    // button is rechecked either way; on success it sees the slot that onSuccess
                    // has just filled.
                    viewState.showLoadingProgress(false)
                    checkButtonState()
                }
                .subscribeBy(
                        onError = { viewState.showVinUploadError(it, uri, isFirstImage) },
                        onSuccess = { vinDocument ->
                            realm.beginTransaction()
                            val vins = RealmList<Vin>()
                            val ids = RealmList<Long>()
                            if (isFirstImage) {
                                // The managed copy returned by Realm is kept in the field, and the
                                // other slot keeps its current document.
                                firstDocument = realm.copyToRealm(vinDocument)
                                vins.add(firstDocument)
                                secondDocument?.let { vins.add(it) }
                                draftItem.vinDocuments = vins
                                ids.add(vinDocument.documentId)
                                // Keeps each id in its slot's position by using the other slot's
                                // id, or INVALID_ID when that slot is empty. Uploading 7 while the
                                // second slot holds 9 gives ids [7, 9]; with no second document it
                                // gives [7, -1] and documents [7].
                                ids.add(secondDocument?.documentId ?: INVALID_ID)
                                draftItem.setVinDocumentsIds(ids)
                            } else {
                                secondDocument = realm.copyToRealm(vinDocument)
                                firstDocument?.let { vins.add(it) }
                                vins.add(secondDocument)
                                draftItem.vinDocuments = vins
                                // For a second-slot upload, index 0 takes the first slot's id or
                                // INVALID_ID.
                                ids.add(firstDocument?.documentId ?: INVALID_ID)
                                ids.add(vinDocument.documentId)
                                draftItem.setVinDocumentsIds(ids)
                            }
                            realm.commitTransaction()
                            if (isFirstImage) {
                                // The preview is bound after the commit, outside the transaction.
                                viewState.bindFirstPhoto(vinDocument.previewImage)
                            } else {
                                viewState.bindSecondPhoto(vinDocument.previewImage)
                            }
                        }
                ))
    }

    override fun removeFirstPhotoClick() {
        // Does nothing when the slot is already empty.
        firstDocument?.let {
            handleVinDocumentRemoving(it.documentId, true)
        }
    }

    override fun removeSecondPhotoClick() {
        secondDocument?.let {
            handleVinDocumentRemoving(it.documentId, false)
        }
    }

    override fun onSkipActionClick(screenTitle: String) {
        trackPostAdSkip()
        // Writes two INVALID_ID entries and no documents, so a later onAttach shows both slots as
        // placeholders.
        realm.executeTransaction {
            draftItem.vinDocuments = RealmList()
            draftItem.setVinDocumentsIds(RealmList(INVALID_ID, INVALID_ID))
            goToNextScreen(screenTitle)
        }
    }

    private fun handleVinDocumentRemoving(documentId: Long, isFirstImage: Boolean) {
        // The draft changes only after the removal completes. On error, the slot and the draft
        // stay as they were, and the view receives the id so it can retry.
        addToDisposable(vinRepository.removeVin(documentId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showLoadingProgress(true) }
                .doFinally {
                    viewState.showLoadingProgress(false)
                    checkButtonState()
                }
                .subscribeBy(
                        onError = { viewState.showVinRemovingError(it, documentId, isFirstImage) },
                        onComplete = {
                            realm.beginTransaction()
                            val vins = RealmList<Vin>()
                            val ids = RealmList<Long>()
                            if (isFirstImage) {
                                // The field is cleared before the lists are built, so only the
                                // other slot's document remains. Removing the first document while
                                // the second holds 9 gives ids [-1, 9] and documents [9].
                                firstDocument = null
                                secondDocument?.let { vins.add(it) }
                                ids.add(INVALID_ID)
                                ids.add(secondDocument?.documentId ?: INVALID_ID)
                            } else {
                                secondDocument = null
                                firstDocument?.let { vins.add(it) }
                                ids.add(firstDocument?.documentId ?: INVALID_ID)
                                ids.add(INVALID_ID)
                            }
                            draftItem.vinDocuments = vins
                            draftItem.setVinDocumentsIds(ids)
                            realm.commitTransaction()
                            if (isFirstImage) {
                                // Calling bind with no argument shows the slot as empty.
                                viewState.bindFirstPhoto()
                            } else {
                                viewState.bindSecondPhoto()
                            }
                        }
                ))
    }

    /**
     * Retries reuse the same slot flag that the failed call passed to the view.
     */
    override fun reloadVinDocumentUploading(uri: Uri, isFirstImage: Boolean) {
        handleVinDocumentUploadingImage(uri, isFirstImage)
    }

    override fun reloadVinDocumentRemoving(documentId: Long, isFirstImage: Boolean) {
        handleVinDocumentRemoving(documentId, isFirstImage)
    }

    fun setIsFromAllCategories(isFromAllCategories: Boolean) {
        this.isFromAllCategories = isFromAllCategories
    }

    companion object {
        /**
         * Marks an empty slot in the draft's id list, and onAttach binds a placeholder for it.
         */
        private const val INVALID_ID = -1L
    }
}
