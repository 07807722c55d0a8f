/*
 * Defines a shared all-category sentinel and a helper for blank placeholder categories.
 */
@file:JvmName("CategoryKt")

package tj.somon.somontj.presentation.categoies

import kotlin.jvm.JvmField

@JvmField
val EMPTY_CATEGORY = Category(-1, "All Category", parent = -1, rootParentId = -1)

fun createPlaceHolder(id: Int) = Category(id, "", parent = null, rootParentId = -1)
