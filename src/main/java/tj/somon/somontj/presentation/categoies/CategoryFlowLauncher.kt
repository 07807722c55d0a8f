/*
 * Wraps a Cicerone Router to open the category-selection flow, passing the three flags through
 * unchanged.
 */
package tj.somon.somontj.presentation.categoies

import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import tj.somon.somontj.Screens

/**
 * Handles launching of SelectCategoryFlow screen
 */
class CategoryFlowLauncher @Inject constructor(
        private val router: Router
) {

    fun startSelectCategory(
            showAllCategory: Boolean,
            showEmptyCategory: Boolean,
            isCheckPermissions: Boolean
    ) {
        // newRootScreen clears the back stack, so Back cannot return to the launching screen.
        router.newRootScreen(
                Screens.SelectCategoryFlow(showAllCategory, showEmptyCategory, isCheckPermissions)
        )
    }
}
