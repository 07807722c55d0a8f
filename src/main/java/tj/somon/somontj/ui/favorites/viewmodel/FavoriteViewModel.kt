/*
 * Holds the navigator holder and flow router for the favorites screen; both are lateinit and throw
 * if read before being assigned.
 */
package tj.somon.somontj.ui.favorites.viewmodel

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.NavigatorHolder
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.RouterViewModel

class FavoriteViewModel : ViewModel(), RouterViewModel {
    lateinit var navigatorHolder: NavigatorHolder

    override lateinit var router: FlowRouter
}
