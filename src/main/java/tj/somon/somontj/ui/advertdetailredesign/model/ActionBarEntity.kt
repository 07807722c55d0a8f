/*
 * Holds an optional action bar title and menu entries, empty by default.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class ActionBarEntity(
    val title: String? = null,
    val menu: List<String> = emptyList(),
)
