/*
 * Keeps the navigation state of a categories flow: its router and navigator holder, which must be
 * assigned before any access, and optional new-buildings flow arguments.
 */
package tj.somon.somontj.ui.categories.viewmodel

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.NavigatorHolder
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.ui.base.RouterViewModel

class CategoriesViewModel : ViewModel(), RouterViewModel {



    override lateinit var router: FlowRouter
    lateinit var navigatorHolder: NavigatorHolder
    var args: NewBuildingsFlowArgs? = null
}
