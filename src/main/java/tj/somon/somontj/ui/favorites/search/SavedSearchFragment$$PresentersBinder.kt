/*
 * Tells Moxy how to fill SavedSearchFragment's presenter property: providePresenter asks the
 * fragment's own providePresenter for it, and bind then stores it on the fragment.
 */
package tj.somon.somontj.ui.favorites.search

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import tj.somon.somontj.presentation.favorites.search.SearchPresenter

class `SavedSearchFragment$$PresentersBinder` : moxy.PresenterBinder<SavedSearchFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in SavedSearchFragment>> {
		return mutableListOf(
			PresenterBinder()
		)
	}

	inner class PresenterBinder: PresenterField<SavedSearchFragment>("presenter", null, SearchPresenter::class.java) {
		override fun bind(target: SavedSearchFragment, presenter: MvpPresenter<*>) {
			// The cast relies on this field being declared with SearchPresenter's class, so Moxy
			// hands bind an instance of that type.
			target.presenter = presenter as SearchPresenter
		}

		override fun providePresenter(delegated: SavedSearchFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
