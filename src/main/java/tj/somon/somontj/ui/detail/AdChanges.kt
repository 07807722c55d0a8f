/*
 * Parcelable advert id and favorite state that AdActivity returns to its caller.
 */
package tj.somon.somontj.ui.detail

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdChanges(
    val id: Int,
    val isFavorite: Boolean
) : DomainModel
