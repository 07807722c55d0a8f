/*
 * Builds FavoriteListPresenter by passing the four dependencies straight through in constructor
 * order; it holds no state, so each call returns a new presenter.
 */
package tj.somon.somontj.presentation.favorites.list

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiService

object PresenterModule {

    fun provideFavoriteListPresenter(
        apiService: ApiService,
        aCategoryInteractor: CategoryInteractor,
        liteAdInteractor: LiteAdInteractor,
        prefManager: PrefManager
    ) = FavoriteListPresenter(
        apiService,
        aCategoryInteractor,
        liteAdInteractor,
        prefManager
    )
}
