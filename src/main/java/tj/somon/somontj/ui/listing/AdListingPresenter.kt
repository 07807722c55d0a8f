/*
 * Presenter for the ad listing screen, built by injection with a wrapped category id and a flow
 * router; when a view first attaches, it pushes a title to that view.
 */
package tj.somon.somontj.ui.listing

import javax.inject.Inject

import moxy.InjectViewState

import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.toothpick.PrimitiveWrapper
import tj.somon.somontj.toothpick.qualifier.CategoryId

@InjectViewState
class AdListingPresenter @Inject constructor(
        @CategoryId private val categoryIdWrapper: PrimitiveWrapper<Int>,
        private val flowRouter: FlowRouter
) : BasePresenter<ListingView>() {

    private val categoryId = categoryIdWrapper.value

    override fun onFirstViewAttach() {
        // Goes through Moxy's view state, so views that attach later also get this title.
        viewState.setTitle("Test")
    }
}
