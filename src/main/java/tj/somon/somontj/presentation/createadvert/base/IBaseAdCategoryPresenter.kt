/*
 * Contract for category presenters; BaseCategoryFragment.transitArgument calls these setters, and
 * both flags default to false.
 */
package tj.somon.somontj.presentation.createadvert.base

import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.ui.base.BasePresenter

interface IBaseAdCategoryPresenter<VIEW> : BasePresenter<VIEW> {

    fun setDraftId(draftItemId: Int)

    fun setAdType(type: AdType?)

    fun setEditMode(isEditMode: Boolean)

    fun setIsFromAllCategories(isFromAllCategories: Boolean)
}
