/*
 * Supplies four sample categories to previews: a short name, a long name that tests wrapping or
 * truncation, a Cyrillic name with a drawable, and the same Cyrillic name with an asset image URL.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.syverix.bazaraki.R

import kotlin.sequences.Sequence

import tj.somon.somontj.presentation.categoies.LiteCategory

/**
 * Provides different [LiteCategory] instances to preview composables.
 */
class CategoryProvider : PreviewParameterProvider<LiteCategory> {

    /**
     * The last two entries share id 2 and the same name, so they differ only in image source.
     */
    override val values: Sequence<LiteCategory> = sequenceOf(
        LiteCategory(id = 0, name = "Name", imageRes = R.drawable.ic_all_categories),
        LiteCategory(
            id = 1,
            name = "Very Long Category Name Very Long Category Name",
            imageRes = R.drawable.ic_all_categories
        ),
        LiteCategory(id = 2, name = "Недвижимость", imageRes = R.drawable.ic_all_categories),
        LiteCategory(
            id = 2,
            name = "Недвижимость",
            imageUrl = "file:///android_asset/new-year/dark/media/re-rent.png"
        ),
    )

}
