/*
 * Declares Compose Multiplatform drawable handles for a set of XML icons. Each icon has a private
 * Lazy that builds a DrawableResource from a string id and a single ResourceItem path the first
 * time its value is read. Public extension properties on Res.drawable forward to those delegates,
 * so callers get a handle through plain property access, and the same object is returned from then
 * on. No icon bytes are read here: a DrawableResource only records which file to load, and reading
 * it is left to whoever consumes the handle.
 */
package com.syverix.icons.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * The ResourceItem arguments are a qualifier set, a path, an offset and a size. The set is empty,
 * so this single item matches every locale, theme and density, and no variant selection can fail
 * to find it. The two -1 values mark the item as the whole file rather than a slice of a larger
 * packed file.
 */
private val ic_user_32Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_user_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_user_32.xml", -1, -1),
    )) }

/**
 * The id and the file name follow one pattern: "drawable:" plus the icon name, with ".xml"
 * appended under the drawable folder. For ic_user_circle_32 that gives the id
 * "drawable:ic_user_circle_32" and the file drawable/ic_user_circle_32.xml. Renaming one without
 * the other splits the id from the file it points to.
 */
private val ic_user_circle_32Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_user_circle_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_user_circle_32.xml", -1, -1),
    )) }

/**
 * Every read goes through Lazy.value, so the first access builds the DrawableResource and each
 * later access returns that same instance. Equality checks and remembered values keyed on the
 * handle therefore stay stable across reads.
 */
public val Res.drawable.ic_user_circle_32: DrawableResource
  get() = ic_user_circle_32Delegate.value

/**
 * By default, lazy uses the synchronized mode. If two threads touch an icon at once, the
 * initializer runs once and both see the same object.
 */
private val ic_verified_16Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_verified_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_verified_16.xml", -1, -1),
    )) }

/**
 * The "_fill" suffix is part of the name only. The code treats it like any other icon: one file,
 * no qualifiers, the whole file as the item.
 */
private val ic_verified_fillDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_verified_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_verified_fill.xml", -1, -1),
    )) }

/**
 * The property name, the delegate name, the id suffix and the file name must all spell the same
 * icon. Nothing checks that they agree, so a typo in one of them still compiles.
 */
public val Res.drawable.ic_verified_fill: DrawableResource
  get() = ic_verified_fillDelegate.value

private val ic_verified_fill_16Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_verified_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_verified_fill_16.xml", -1, -1),
    )) }

/**
 * Like every entry here, the set passed to DrawableResource holds exactly one ResourceItem. Adding
 * a qualified variant means adding another item to this set, not another delegate.
 */
private val ic_verified_userDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_verified_user", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_verified_user.xml", -1, -1),
    )) }

/**
 * The first read of this property creates the resource object, not the import or the file load.
 * Unread icons cost only the Lazy wrapper.
 */
public val Res.drawable.ic_verified_user: DrawableResource
  get() = ic_verified_userDelegate.value

private val ic_verified_user_16Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_verified_user_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_verified_user_16.xml", -1, -1),
    )) }

private val ic_verified_user_fillDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_verified_user_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_verified_user_fill.xml", -1, -1),
    )) }

private val ic_verified_user_fill_16Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_verified_user_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_verified_user_fill_16.xml", -1, -1),
    )) }

private val ic_visibilityDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_visibility", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_visibility.xml", -1, -1),
    )) }

/**
 * The path is relative to the packaged composeResources root and includes the package folder
 * "com.syverix.icons.resources". Moving the icon to another module or package changes this prefix.
 */
public val Res.drawable.ic_visibility: DrawableResource
  get() = ic_visibilityDelegate.value

/**
 * Size-suffixed names such as "_16" and "_32" are separate files with separate ids. The code does
 * not scale between them; each one is looked up only by its own path.
 */
private val ic_visibility_16Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_visibility_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_visibility_16.xml", -1, -1),
    )) }

private val ic_visibility_fillDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_visibility_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_visibility_fill.xml", -1, -1),
    )) }

private val ic_visibility_offDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_visibility_off", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_visibility_off.xml", -1, -1),
    )) }

private val ic_visibility_off_fillDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_visibility_off_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_visibility_off_fill.xml", -1, -1),
    )) }

/**
 * The delegate is private to this file. Code elsewhere reaches an icon only through an extension
 * property on Res.drawable declared with the same name.
 */
private val ic_walletDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_wallet", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_wallet.xml", -1, -1),
    )) }

private val ic_wallet_fillDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_wallet_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_wallet_fill.xml", -1, -1),
    )) }

private val ic_wand_16Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_wand_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_wand_16.xml", -1, -1),
    )) }

private val ic_wand_field_fill_16Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_wand_field_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_wand_field_fill_16.xml", -1, -1),
    )) }

private val ic_wand_starsDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_wand_stars", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_wand_stars.xml", -1, -1),
    )) }

private val ic_wand_stars_fillDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_wand_stars_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_wand_stars_fill.xml", -1, -1),
    )) }

/**
 * The id "drawable:ic_warning" and ids such as "drawable:ic_warning_32" are distinct strings. A
 * prefix match does not tie them together, and each resolves only to its own file.
 */
private val ic_warningDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning.xml", -1, -1),
    )) }

private val ic_warning_32Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning_32.xml", -1, -1),
    )) }

private val ic_warning_amberDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning_amber", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning_amber.xml", -1, -1),
    )) }

private val ic_warning_amber_16Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning_amber_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning_amber_16.xml", -1, -1),
    )) }

private val ic_warning_amber_fillDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning_amber_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning_amber_fill.xml", -1, -1),
    )) }

/**
 * Names can stack several suffixes, as in "_amber_fill_32". The mapping stays literal, so the file
 * is drawable/ic_warning_amber_fill_32.xml under the same package folder.
 */
private val ic_warning_amber_fill_32Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning_amber_fill_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning_amber_fill_32.xml", -1, -1),
    )) }

private val ic_warning_circle_32Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning_circle_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning_circle_32.xml", -1, -1),
    )) }

private val ic_warning_fillDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning_fill.xml", -1, -1),
    )) }

private val ic_warning_fill_16Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning_fill_16.xml", -1, -1),
    )) }

private val ic_warning_fill_32Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_warning_fill_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_warning_fill_32.xml", -1, -1),
    )) }

/**
 * The path is an exact string. If the XML file is missing or renamed in the packaged resources,
 * construction still succeeds, and the failure surfaces only when the file is read.
 */
private val ic_whatsappDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_whatsapp", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_whatsapp.xml", -1, -1),
    )) }

/**
 * The getter has no parameters and no caching of its own, so every call site shares the single
 * instance held by the delegate.
 */
public val Res.drawable.ic_whatsapp: DrawableResource
  get() = ic_whatsappDelegate.value

private val ic_whatsapp_logo_32Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_whatsapp_logo_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_whatsapp_logo_32.xml", -1, -1),
    )) }

private val ic_x_circle_32Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_x_circle_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_x_circle_32.xml", -1, -1),
    )) }

private val ic_x_small_32Delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_x_small_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_x_small_32.xml", -1, -1),
    )) }

/**
 * This entry has no size or fill suffix, so its id is just "drawable:" plus the bare icon name.
 */
private val ic_zeelmeDelegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_zeelme", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_zeelme.xml", -1, -1),
    )) }

/**
 * As with the other public properties, the name after Res.drawable must match both the id suffix
 * and the file name for the lookup to resolve.
 */
public val Res.drawable.ic_zeelme: DrawableResource
  get() = ic_zeelmeDelegate.value
