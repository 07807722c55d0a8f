package com.syverix.icons._24.card

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._24.Card24

/**
 * Callers import these icons with a lower-case first letter; each is the declared icon.
 */
public val Card24.icCalendar: ImageVector get() = IcCalendar
public val Card24.icEmail: ImageVector get() = IcEmail
public val Card24.icFavorite: ImageVector get() = IcFavorite
public val Card24.icFavoriteFill: ImageVector get() = IcFavoriteFill
public val Card24.icPencilSimpleFill: ImageVector get() = IcPencilSimpleFill
public val Card24.icVerifiedFill: ImageVector get() = IcVerifiedFill
public val Card24.icWallet: ImageVector get() = IcWallet
public val Card24.icWhatsapp: ImageVector get() = IcWhatsapp
