/*
 * Wraps a HomeScreenCallback as a (User) -> Unit function that relays each author click to
 * onAuthorClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.User

internal class AuthorClickAction(
    private val callback: HomeScreenCallback,
) : (User) -> Unit {
    override fun invoke(user: User) = callback.onAuthorClick(user)
}
