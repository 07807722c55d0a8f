/*
 * Declares the view and presenter contracts for the subcategory step; neither adds members to its
 * base category interface.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryPresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryView

interface AdSubCategoryContract {

    interface View : IBaseAdCategoryView
    interface Presenter : IBaseAdCategoryPresenter<View>
}
