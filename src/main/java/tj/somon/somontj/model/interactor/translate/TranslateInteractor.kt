package tj.somon.somontj.model.interactor.translate

import javax.inject.Inject

import tj.somon.somontj.model.repository.translate.TranslateRepository

/**
 * Still injected by the legacy main presenter and the Toothpick server module. The repository no
 * longer has a bulk translation download, so there is nothing to pass through; translation of
 * single adverts and chat messages goes straight to [TranslateRepository].
 */
class TranslateInteractor @Inject constructor(
    @Suppress("unused") private val repository: TranslateRepository,
)
