/*
 * Exposes the Advert Details screen's drawable icons as Compose painters loaded through the
 * generated Res resource accessors. Each property is a composable getter that calls
 * painterResource when read, so it can be read only while composing, and nothing is cached in this
 * object. favorite(isSaved) chooses between the two heart painters by saved state.
 */
package com.syverix.advertdetails.ui.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.ic_back
import com.syverix.advertdetails.ui.resources.ic_chat
import com.syverix.advertdetails.ui.resources.ic_favorite
import com.syverix.advertdetails.ui.resources.ic_favorite_filled
import com.syverix.advertdetails.ui.resources.ic_more_vert
import com.syverix.advertdetails.ui.resources.ic_phone
import com.syverix.advertdetails.ui.resources.ic_share
import com.syverix.advertdetails.ui.resources.ic_whatsapp
import kotlin.jvm.JvmName
import org.jetbrains.compose.resources.painterResource

/**
 * Painters for the icons used on the Advert Details screen.
 */
object AdvertDetailIcons {
    val back: Painter @Composable @JvmName("getBack") get() = painterResource(Res.drawable.ic_back)
    /**
     * Outline heart, returned by favorite(false).
     */
    val Favorite: Painter @Composable @JvmName("getFavorite") get() = painterResource(Res.drawable.ic_favorite)
    /**
     * Filled heart, returned by favorite(true).
     */
    val FavoriteFilled: Painter @Composable @JvmName("getFavoriteFilled") get() = painterResource(Res.drawable.ic_favorite_filled)
    val share: Painter @Composable @JvmName("getShare") get() = painterResource(Res.drawable.ic_share)
    val Phone: Painter @Composable @JvmName("getPhone") get() = painterResource(Res.drawable.ic_phone)
    val Chat: Painter @Composable @JvmName("getChat") get() = painterResource(Res.drawable.ic_chat)
    val WhatsApp: Painter @Composable @JvmName("getWhatsApp") get() = painterResource(Res.drawable.ic_whatsapp)
    /**
     * Same pattern as the getters above; reading it inside a composable loads ic_more_vert.
     */
    val moreVert: Painter @Composable @JvmName("getMoreVert") get() = painterResource(Res.drawable.ic_more_vert)

    /** Heart painter for the current [isSaved] state. */
    @Composable
    fun favorite(isSaved: Boolean): Painter = if (isSaved) FavoriteFilled else Favorite

}
