/*
 * Describes an action button: its icon and label resources, the event it raises, and an outlined
 * flag.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ActionButtonModel(
    @DrawableRes val iconRes: Int,
    @StringRes val text: Int,
    val event: PersonalAdCardEvent,
    val isOutlineType: Boolean = false
)
