/*
 * Declares each drawable of this module as a lazily built DrawableResource attached to
 * Res.drawable, so callers write Res.drawable.ic_back. Each entry pairs an id with one
 * ResourceItem. The id is the "drawable:" prefix followed by the icon name. The item's path points
 * to an XML file in the drawable folder under
 * composeResources/com.syverix.advertdetails.ui.resources. The code here only builds these
 * descriptors, an id and a path, and reads no file itself.
 */
package com.syverix.advertdetails.ui.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * An extension property has no backing field, so the lazy delegate is kept in a file-level field.
 * The first read of Res.drawable.ic_arrow_right builds the DrawableResource, and every later read
 * returns that same instance.
 */
internal val Res.drawable.ic_arrow_right: DrawableResource by lazy {
      // The set holds a single ResourceItem whose qualifier set is empty, so this icon has exactly
      // one variant, and that variant is not tied to any qualifier.
      DrawableResource("drawable:ic_arrow_right", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_arrow_right.xml", -1,
    -1),
      ))
    }

/**
 * The id string "drawable:ic_ask_seller" and the file name in the path both repeat the property
 * name as plain literals. Renaming the property does not change them, so the three can drift apart
 * unless they are edited together.
 */
internal val Res.drawable.ic_ask_seller: DrawableResource by lazy {
      DrawableResource("drawable:ic_ask_seller", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_ask_seller.xml", -1, -1),
      ))
    }

/**
 * A lazy with no mode argument uses synchronized initialization, so two threads that read ic_back
 * at the same time still get one shared DrawableResource.
 */
internal val Res.drawable.ic_back: DrawableResource by lazy {
      DrawableResource("drawable:ic_back", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_back.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_chat: DrawableResource by lazy {
      DrawableResource("drawable:ic_chat", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_chat.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_clock: DrawableResource by lazy {
      DrawableResource("drawable:ic_clock", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_clock.xml", -1, -1),
      ))
    }

/**
 * The path is a literal string that includes the folder com.syverix.advertdetails.ui.resources,
 * which matches this file's package. Changing the package does not update the path.
 */
internal val Res.drawable.ic_cv: DrawableResource by lazy {
      DrawableResource("drawable:ic_cv", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_cv.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_email: DrawableResource by lazy {
      DrawableResource("drawable:ic_email", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_email.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_eye: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_eye.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_favorite: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_favorite.xml", -1, -1),
      ))
    }

/**
 * ic_favorite_filled is its own resource with a separate id and XML file. It is not a qualified
 * variant of ic_favorite, since each property's set contains only one unqualified item.
 */
internal val Res.drawable.ic_favorite_filled: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_filled", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_favorite_filled.xml", -1,
    -1),
      ))
    }

internal val Res.drawable.ic_image_placeholder: DrawableResource by lazy {
      DrawableResource("drawable:ic_image_placeholder", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_image_placeholder.xml",
    -1, -1),
      ))
    }

internal val Res.drawable.ic_more_vert: DrawableResource by lazy {
      DrawableResource("drawable:ic_more_vert", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_more_vert.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_online: DrawableResource by lazy {
      DrawableResource("drawable:ic_online", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_online.xml", -1, -1),
      ))
    }

/**
 * As with every entry here, the same icon name appears three times: in the property name, in the
 * id after "drawable:", and in the file name before ".xml".
 */
internal val Res.drawable.ic_phone: DrawableResource by lazy {
      DrawableResource("drawable:ic_phone", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_phone.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_play: DrawableResource by lazy {
      DrawableResource("drawable:ic_play", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_play.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_share: DrawableResource by lazy {
      DrawableResource("drawable:ic_share", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_share.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_verified: DrawableResource by lazy {
      DrawableResource("drawable:ic_verified", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_verified.xml", -1, -1),
      ))
    }

/**
 * A new icon follows this same shape: an id unique within this file, a path in the same drawable
 * folder, and one item with an empty qualifier set.
 */
internal val Res.drawable.ic_whatsapp: DrawableResource by lazy {
      DrawableResource("drawable:ic_whatsapp", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_whatsapp.xml", -1, -1),
      ))
    }
