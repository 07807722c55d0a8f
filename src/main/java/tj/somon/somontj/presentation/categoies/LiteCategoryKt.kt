/*
 * Builds fixed pseudo-categories with negative ids from app resources: a loading placeholder, an
 * "all categories" entry and a new-building entry.
 */
@file:JvmName("LiteCategoryKt")

package tj.somon.somontj.presentation.categoies

import android.content.res.Resources
import com.syverix.bazaraki.R

val LOADING_CATEGORY = LiteCategory(-99999)

fun Resources.ALL_CATEGORY(): LiteCategory {
    return LiteCategory(
        id = -1,
        name = getString(R.string.all_ad_categories),
        imageUrl = null,
        imageRes = R.drawable.ic_all_categories,
        serverOrder = -2,
    )
}

/**
 * The drawable fallback is set only when no URL is given, so exactly one image source is non-null.
 */
fun Resources.ALL_NEW_BUILDING_CATEGORY(imageUrl: String? = null): LiteCategory {
    return LiteCategory(
        id = -999,
        name = getString(R.string.new_building_category),
        imageUrl = imageUrl,
        imageRes = if (imageUrl == null) R.drawable.ic_newbuilding else null,
        serverOrder = -1,
    )
}
