/*
 * Immutable author-screen state; every field defaults to null, zero or false, so a bare
 * constructor call gives a screen that is neither loading nor in error.
 */
package tj.somon.somontj.ui.listing.author.viewmodel

import javax.inject.Inject
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.base.AdChanges

data class AuthorUiState @Inject constructor(
    val adChanges: AdChanges? = null,
    val adsCount: Int = 0,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val category: Category? = null,
    val timeZone: String? = null
)
