package com.syverix.home_evaluation.flow.presentation

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import tj.somon.somontj.ui.base.ViewModelContainer
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

/**
 * The valuation flow's nav host (fragment_home_evaluation_flow): the steps it holds reach the router through their
 * parent fragment, the same activity-scoped router that the flow host exits through.
 */
class HomeEvaluationNavHostFragment : NavHostFragment(), ViewModelContainer {
    override val viewModel: CategoriesViewModel by activityViewModels()
}
