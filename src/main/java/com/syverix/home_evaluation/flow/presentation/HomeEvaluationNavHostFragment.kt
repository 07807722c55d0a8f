package com.syverix.home_evaluation.flow.presentation

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.RouterViewModel
import tj.somon.somontj.ui.base.ViewModelContainer
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

/**
 * The valuation flow's nav host (fragment_home_evaluation_flow): the steps it holds reach the router through their
 * parent fragment. Opened from a listing, that is the home tab's router that the flow host exits through; opened from
 * the menu, the flow is a screen of the menu's nav graph, and leaving it pops that graph back to the menu (an activity
 * screen, e.g. the new advert, is started over it).
 */
class HomeEvaluationNavHostFragment : NavHostFragment(), ViewModelContainer {

    private val homeTab: CategoriesViewModel by activityViewModels()

    private val menuNavHost get() = requireParentFragment().parentFragment as? NavHostFragment

    private val menu: RouterViewModel by lazy {
        val cicerone = Cicerone.create(FlowRouter(Router()))
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                commands.filterIsInstance<Back>().forEach { menuNavHost?.navController?.popBackStack() }
                commands.filterIsInstance<Forward>().forEach { (it.screen as? ActivityScreen)?.let { s -> startActivity(s.createIntent(requireContext())) } }
            }
        })
        object : RouterViewModel {
            override val router = cicerone.router
        }
    }

    override val viewModel: RouterViewModel
        get() = if (menuNavHost != null) menu else homeTab
}
