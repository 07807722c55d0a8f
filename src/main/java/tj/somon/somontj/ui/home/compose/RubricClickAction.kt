/*
 * Exposes HomeScreenCallback.onRubricClick as a (LiteCategory) -> Unit, so each rubric click's
 * LiteCategory reaches the callback directly.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.presentation.categoies.LiteCategory

internal class RubricClickAction(
    private val callback: HomeScreenCallback,
) : (LiteCategory) -> Unit {
    override fun invoke(category: LiteCategory) = callback.onRubricClick(category)
}
