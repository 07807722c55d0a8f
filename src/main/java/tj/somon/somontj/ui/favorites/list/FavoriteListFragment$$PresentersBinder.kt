/*
 * Tells Moxy how to fill FavoriteListFragment's presenter property: providePresenter builds the
 * presenter through the fragment's createPresenter, and bind then stores it on the fragment.
 */
package tj.somon.somontj.ui.favorites.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter

class `FavoriteListFragment$$PresentersBinder` : moxy.PresenterBinder<FavoriteListFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in FavoriteListFragment>> {
		return mutableListOf(
			PresenterBinder()
		)
	}

	inner class PresenterBinder: PresenterField<FavoriteListFragment>("presenter", null, FavoriteListPresenter::class.java) {
		override fun bind(target: FavoriteListFragment, presenter: MvpPresenter<*>) {
			// The cast relies on this field being declared with FavoriteListPresenter's class, so
			// Moxy hands bind an instance of that type.
			target.presenter = presenter as FavoriteListPresenter
		}

		override fun providePresenter(delegated: FavoriteListFragment): MvpPresenter<*> {
			return delegated.createPresenter()
		}
	}
}
