/*
 * Holds the screen inputs: preset rubrics and the new-building flag.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import tj.somon.somontj.presentation.categoies.LiteCategory

class Args(
    val isShowNewBuildingCategory: Boolean,
    val rubrics: List<LiteCategory>,
)
