/*
 * Chooses which screen the categories flow opens on; NewBuildingCard carries the slug of the
 * building to show.
 */
package tj.somon.somontj.newproject.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface NewCategoriesStartType : Parcelable {

    @Parcelize
    data object NewBuilding : NewCategoriesStartType

    @Parcelize
    data object AllCategories : NewCategoriesStartType

    @Parcelize
    data class NewBuildingCard(val slug: String) : NewCategoriesStartType
}
