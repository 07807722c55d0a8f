/*
 * Starts the author flow for the given author data through the injected Cicerone router.
 */
package tj.somon.somontj.presentation.listing.author

import javax.inject.Inject

import com.github.terrakok.cicerone.Router

import tj.somon.somontj.Screens
import tj.somon.somontj.ui.listing.AuthorData

class AuthorFlowLauncher @Inject constructor(
    private val router: Router,
) {

    fun startAuthorFlow(authorData: AuthorData) {
        // newRootScreen clears the whole back stack, so Back cannot return to earlier screens.
        router.newRootScreen(Screens.AuthorFlow(authorData))
    }
}
