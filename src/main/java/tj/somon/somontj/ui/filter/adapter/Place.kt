/*
 * Base list entry; the type constants below tell its kinds apart during diffing.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.common.Coordinates

open class Place(
    val name: String,
    val coordinates: Coordinates?,
    val type: Int,
)

const val TYPE_CITY = 1
const val TYPE_ALL = 3
const val TYPE_MY_LOCATION = 4
