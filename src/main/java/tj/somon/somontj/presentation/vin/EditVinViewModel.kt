/*
 * Lets a user attach up to two VIN documents to an advert stored in Realm, in a first and a second
 * slot. The advert's documents and ids are loaded into two in-memory lists, and each slot's
 * document is found by matching the id at its index. Uploads go through the repository. On success
 * each result is copied into Realm, and both lists are rebuilt in first-then-second order so that
 * each id stays at its slot's index. The skip and next events are the only places that write the
 * lists back onto the advert; every change is also pushed to the screen as a copied UiState.
 */
package tj.somon.somontj.presentation.vin

import android.net.Uri
import com.aldenex.base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import io.realm.Realm
import tj.somon.somontj.extension.toRealList
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.model.repository.VinRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.realm.SafeRealm

class EditVinViewModel @AssistedInject constructor(
    @Assisted private val advertId: Int,
    private val vinRepository: VinRepository,
    private val schedulers: SchedulersProvider
) : BaseViewModel<EditVinEvent, EditVinState>() {

    private val realm: Realm = SafeRealm.get().realm
    /**
     * Marks an empty slot in the id list.
     */
    private val invalidId = -1L
    /**
     * Is null when no stored advert has this id; every later write through advert is then skipped,
     * but the lists are still kept.
     */
    private val advert: AdItem? = realm
        .where(AdItem::class.java)
        .equalTo("id", advertId)
        .findFirst()
    private val documents = advert?.vinDocuments?.toMutableList() ?: mutableListOf()

    // Without stored ids, derive them from the first two documents
    private val ids = (advert?.vinDocumentIds ?: emptyList()).toMutableList()
        .ifEmpty {
            // For example, documents with ids 10 and 20 give [10, 20], a single document 10 gives
            // [10, -1], and no documents give [-1, -1].
            mutableListOf(
                documents.firstOrNull()?.documentId ?: invalidId,
                if (documents.size > 1) documents[1].documentId else invalidId
            )
        }
    /**
     * These initializers must come after ids and documents, because property initializers run in
     * order. For example, with ids [-1, 20] the first slot matches no document and stays null,
     * while the second slot gets document 20.
     */
    private var firstDocument: Vin? = getDefaultDocument()
    private var secondDocument: Vin? = getDefaultDocument(false)
    /**
     * Built after both slots, since isNextActionEnable reads them.
     */
    private var uiState: EditVinState.UiState = EditVinState.UiState(
        isNextActionEnable = isNextActionEnable(),
        firstDocument = firstDocument,
        secondDocument = secondDocument
    )

    override fun processUIEvent(event: EditVinEvent) {
        when (event) {
            is EditVinEvent.PickDocument ->
                handleVinDocumentUploadingImage(event.uri, event.isFirstDocument)
            is EditVinEvent.RemoveDocument -> handleDocumentRemoving(event.isFirstDocument)
            is EditVinEvent.CancelUploadDocument -> handleCancelUploadDocument(event.isFirstDocument)
            is EditVinEvent.RetryUploadDocument ->
                event.uri?.let { handleVinDocumentUploadingImage(it, event.isFirstDocument) }
            // Skipping empties both lists and saves them as empty lists on the advert, inside one
            // transaction.
            EditVinEvent.SkipActionClick -> realm.executeTransaction {
                clearDocuments()
                advert?.vinDocuments = documents.toRealList()
                advert?.vinDocumentsIds = ids.toRealList()
            }
            // Saves the current lists as they are.
            EditVinEvent.NextActionClick -> realm.executeTransaction {
                advert?.vinDocuments = documents.toRealList()
                advert?.vinDocumentsIds = ids.toRealList()
            }
        }
    }

    // The first document's id is at index 0, the second one's at index 1
    private fun getDefaultDocument(isFirstDocument: Boolean = true): Vin? =
        ids.mapIndexedNotNull { index, id ->
            if (isFirstDocument) {
                if (index == 0) documents.firstOrNull { it.documentId == id } else null
            } else {
                if (index == 1) documents.firstOrNull { it.documentId == id } else null
            }
        }.firstOrNull()

    private fun handleDocumentRemoving(isFirstDocument: Boolean) {
        // The lists are rebuilt rather than edited in place, so the id order stays [first,
        // second]. copyToRealm needs this open transaction.
        realm.executeTransaction { realm ->
            clearDocuments()
            if (isFirstDocument) {
                firstDocument = null
                secondDocument?.let {
                    documents.add(realm.copyToRealm(it))
                }
                ids.add(invalidId)
                // For example, removing the first slot while the second holds id 20 leaves ids
                // [-1, 20] and only the second document in the list. This id is read from uiState,
                // not from secondDocument.
                ids.add(uiState.secondDocument?.documentId ?: invalidId)
            } else {
                secondDocument = null
                firstDocument?.let {
                    documents.add(realm.copyToRealm(it))
                }
                ids.add(firstDocument?.documentId ?: invalidId)
                ids.add(invalidId)
            }
            uiState =
                uiState.copy(
                    isLoadingState = false,
                    isNextActionEnable = isNextActionEnable(),
                    firstDocument = firstDocument,
                    secondDocument = secondDocument
                )
            sendStateToUi(uiState)
        }
    }

    private fun clearDocuments() {
        ids.clear()
        documents.clear()
    }

    private fun handleVinDocumentUploadingImage(uri: Uri, isFirstDocument: Boolean) {
        // The loading flag is sent to the screen but not saved into uiState, so a later send from
        // uiState carries the stored flag instead.
        connect(
            vinRepository.sendVin(uri)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    sendStateToUi(uiState.copy(isLoadingState = true))
                }
                .subscribeBy(
                    onError = {
                        handleUploadDocumentError(isFirstDocument, uri)
                    },
                    onSuccess = {
                        handleSuccessDocumentUploadingResult(
                            isFirstDocument,
                            it
                        )
                    }
                )
        )
    }

    private fun handleSuccessDocumentUploadingResult(
        isFirstDocument: Boolean,
        document: Vin
    ) {
        realm.executeTransaction { realm ->
            clearDocuments()
            if (isFirstDocument) {
                // The managed copy is kept for the lists, while the UI state below gets the
                // returned document itself.
                firstDocument = realm.copyToRealm(document)
                documents.add(firstDocument!!)
                secondDocument?.let {
                    documents.add(realm.copyToRealm(it))
                }
                ids.add(document.documentId)
                ids.add(secondDocument?.documentId ?: invalidId)
            } else {
                secondDocument = realm.copyToRealm(document)
                firstDocument?.let {
                    documents.add(realm.copyToRealm(it))
                }
                documents.add(secondDocument!!)
                ids.add(firstDocument?.documentId ?: invalidId)
                // For example, uploading into the second slot while the first holds id 10, with a
                // returned id of 30, gives ids [10, 30].
                ids.add(document.documentId)
            }
            // A successful upload clears that slot's failed-upload uri and leaves the other slot's
            // uri unchanged.
            uiState = uiState.copy(
                isLoadingState = false,
                isNextActionEnable = isNextActionEnable(),
                firstDocument = if (isFirstDocument) document else firstDocument,
                secondDocument = if (isFirstDocument) secondDocument else document,
                firstUploadDocumentUri = if (isFirstDocument) null else uiState.firstUploadDocumentUri,
                secondUploadDocumentUri = if (isFirstDocument) uiState.secondUploadDocumentUri else null
            )
            sendStateToUi(uiState)
        }
    }

    private fun handleUploadDocumentError(isFirstDocument: Boolean, uri: Uri?) {
        // Keeps the failed uri in its slot, so a retry event can send it again.
        uiState = uiState.copy(
            firstUploadDocumentUri = if (isFirstDocument) uri else uiState.firstUploadDocumentUri,
            secondUploadDocumentUri = if (isFirstDocument) uiState.secondUploadDocumentUri else uri
        )
        sendStateToUi(uiState)
    }

    private fun handleCancelUploadDocument(isFirstDocument: Boolean) {
        // Only the in-memory slot and the UI change here; the lists and the advert stay as they
        // were until a later transaction.
        firstDocument = if (isFirstDocument) null else firstDocument
        secondDocument = if (isFirstDocument) secondDocument else null
        uiState =
            uiState.copy(
                isNextActionEnable = isNextActionEnable(),
                firstUploadDocumentUri = if (isFirstDocument) null else uiState.firstUploadDocumentUri,
                secondUploadDocumentUri = if (isFirstDocument) uiState.secondUploadDocumentUri else null,
                firstDocument = firstDocument,
                secondDocument = secondDocument
            )
        sendStateToUi(uiState)
    }

    private fun isNextActionEnable(): Boolean {
        // True once either slot holds a document.
        return firstDocument != null || secondDocument != null
    }

    override fun getDefaultScreenState(): EditVinState {
        return uiState
    }

    @AssistedFactory
    interface Factory {
        /**
         * The advert id comes from the caller; the repository and the schedulers are injected.
         */
        fun create(advertId: Int): EditVinViewModel
    }
}
