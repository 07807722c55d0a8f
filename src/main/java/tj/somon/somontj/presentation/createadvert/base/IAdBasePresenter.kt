/*
 * Contract for ad-creation step presenters: they get the draft, ad type and edit mode and report
 * step events.
 */
package tj.somon.somontj.presentation.createadvert.base

import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.ui.base.BasePresenter

interface IAdBasePresenter : BasePresenter<Unit> {

    fun setDraftId(draftItemId: Int)

    fun setAdType(type: AdType?)

    fun setEditMode(isEditMode: Boolean)

    fun sendPostAdStepEvent(type: AdType?, stepName: String?)
}
