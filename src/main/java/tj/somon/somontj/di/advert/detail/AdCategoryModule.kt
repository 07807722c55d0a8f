/*
 * Maps the category and subcategory presenter implementations onto their contract interfaces, so
 * screens can request only the contract type.
 */
package tj.somon.somontj.di.advert.detail

import dagger.Binds
import dagger.Module
import tj.somon.somontj.di.PerFeature
import tj.somon.somontj.presentation.createadvert.category.AdCategoryContract
import tj.somon.somontj.presentation.createadvert.category.AdCategoryPresenter
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryContract
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryPresenter

@Module
interface AdCategoryModule {

    /**
     * Under PerFeature, one component of that scope gives every requester of the contract the same
     * presenter instance. Dagger must be able to construct the presenter itself.
     */
    @Binds
    @PerFeature
    fun bindCategoryPresenter(presenter: AdCategoryPresenter): AdCategoryContract.Presenter

    @Binds
    @PerFeature
    fun bindSubCategoryPresenter(presenter: AdSubCategoryPresenter): AdSubCategoryContract.Presenter
}
