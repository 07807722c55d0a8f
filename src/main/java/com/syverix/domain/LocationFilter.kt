/*
 * Holds one parcelable location from a hierarchy, linked to its parent through parentId, with a
 * zero-based depth in level. The flags map levels 0 to 3 onto first to fourth level, so any other
 * level leaves all four false.
 */
package com.syverix.domain

import com.syverix.domain.common.Coordinates
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationFilter(
    val id: Long,
    val name: String,
    val slug: String,
    val parentId: Long? = null,
    val isFinal: Boolean,
    val level: Int,
    val displayName: String,
    val coordinates: Coordinates? = null,
) : DomainModel {
    val isFirstLevel: Boolean
        get() = level == 0
    val isSecondLevel: Boolean
        get() = level == 1
    val isThirdLevel: Boolean
        get() = level == 2
    val isFourthLevel: Boolean
        get() = level == 3

    // Function forms of the flags above, for callers that write isFirstLevel() and so on.
    @JvmName("firstLevel")
    fun isFirstLevel(): Boolean = isFirstLevel
    @JvmName("secondLevel")
    fun isSecondLevel(): Boolean = isSecondLevel
    @JvmName("thirdLevel")
    fun isThirdLevel(): Boolean = isThirdLevel
    @JvmName("fourthLevel")
    fun isFourthLevel(): Boolean = isFourthLevel
}
