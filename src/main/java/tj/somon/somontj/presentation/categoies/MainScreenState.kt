/*
 * Mutable pairing of a hint string with a list of screen items.
 */
package tj.somon.somontj.presentation.categoies

import tj.somon.somontj.ui.categories.ScreenItem

data class MainScreenState(var hint: String, var ads: List<ScreenItem>)
