/*
 * Exposes translation loading by returning the repository's Completable unchanged, with no
 * scheduling or error handling added.
 */
package tj.somon.somontj.model.interactor.translate

import io.reactivex.Completable

import javax.inject.Inject

import tj.somon.somontj.model.repository.translate.TranslateRepository

class TranslateInteractor @Inject constructor(
    private val repository: TranslateRepository,
) {

    fun loadTranslate(): Completable {
        return repository.loadTranslate()
    }
}
