/*
 * One radio option whose label is the string resource when nameRes is nonzero, and otherwise name.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import androidx.annotation.StringRes

data class RadioData(
    val id: Int,
    @StringRes val nameRes: Int = 0,
    val name: String = ""
)
