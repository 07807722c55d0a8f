/*
 * Declares one lazily built DrawableResource per icon file stored under
 * composeResources/com.syverix.icons.resources/drawable, each exposed as a public extension
 * property on Res.drawable. Every entry follows the same pattern: a key made of "drawable:" plus
 * the property name, and a set holding one ResourceItem with no qualifiers that points at the file
 * of the same name. Reading a property only builds this descriptor and does no file access.
 * Callers pass it to the Compose resources API, which reads the path when the icon is loaded. Two
 * entries point at PNG files and all the others at XML files.
 */
package com.syverix.icons.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * The delegate of a top-level delegated extension property lives in one file-level field, not per
 * receiver. Every access through Res.drawable therefore returns the same instance, created on the
 * first read under the default synchronized lazy mode.
 */
public val Res.drawable.ic_credit_success: DrawableResource by lazy {
      // The key repeats the property name after the "drawable:" prefix, and the path repeats it as
      // the file name. A rename must keep all three in step. The empty setOf() means no
      // qualifiers, so this single item serves every locale, theme and density. The two -1
      // arguments are offset and size, so the file is read whole rather than as a slice. The .png
      // ending makes the library decode it as a bitmap, not a vector.
      DrawableResource("drawable:ic_credit_success", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_credit_success.png", -1, -1),
      ))
    }

/**
 * An .xml path is loaded as a vector drawable, so the file behind this entry must be in vector
 * drawable format.
 */
public val Res.drawable.ic_cube_focus: DrawableResource by lazy {
      // The trailing comma inside setOf is legal Kotlin and changes nothing. It lets another
      // qualified ResourceItem be appended as a new line.
      DrawableResource("drawable:ic_cube_focus", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cube_focus.xml", -1, -1),
      ))
    }

/**
 * The key and file are separate from ic_cube_focus. The _32 suffix only makes the name and path
 * unique, and nothing here scales or links the two entries.
 */
public val Res.drawable.ic_cube_focus_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_cube_focus_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cube_focus_32.xml", -1, -1),
      ))
    }

/**
 * The fill variant is an independent resource. Which of ic_cube_focus and ic_cube_focus_fill to
 * show is decided entirely by the caller.
 */
public val Res.drawable.ic_cube_focus_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_cube_focus_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cube_focus_fill.xml", -1, -1),
      ))
    }

/**
 * ic_euro further down is a distinct resource backed by a different file. The two keys never
 * collide because their names differ.
 */
public val Res.drawable.ic_currency_eur_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_currency_eur_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_currency_eur_32.xml", -1, -1),
      ))
    }

/**
 * The qualifier set is empty, so the same file is served whatever theme is active. Light and dark
 * versions exist only as separately named entries such as ic_light_mode.
 */
public val Res.drawable.ic_dark_mode: DrawableResource by lazy {
      DrawableResource("drawable:ic_dark_mode", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dark_mode.xml", -1, -1),
      ))
    }

/**
 * The first read only constructs the descriptor. A missing or malformed file shows up later, when
 * the resources API opens the path.
 */
public val Res.drawable.ic_dark_mode_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_dark_mode_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dark_mode_fill.xml", -1, -1),
      ))
    }

/**
 * ic_declined is the first of four declined entries: plain, fill, fill_16 and fill_32. Each is its
 * own lazy value, so reading one does not build the others.
 */
public val Res.drawable.ic_declined: DrawableResource by lazy {
      DrawableResource("drawable:ic_declined", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_declined.xml", -1, -1),
      ))
    }

/**
 * Removing this property breaks callers at compile time. Removing only the packaged file breaks
 * them at load time instead.
 */
public val Res.drawable.ic_declined_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_declined_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_declined_fill.xml", -1, -1),
      ))
    }

/**
 * The _16 suffix only separates the key and path. The drawn size comes from the caller's layout
 * and the vector's own declared dimensions.
 */
public val Res.drawable.ic_declined_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_declined_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_declined_fill_16.xml", -1, -1),
      ))
    }

/**
 * Same shape as ic_declined_fill_16 apart from name and path. Copy-pasting an entry without
 * updating both strings would make two properties load the same file.
 */
public val Res.drawable.ic_declined_fill_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_declined_fill_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_declined_fill_32.xml", -1, -1),
      ))
    }

/**
 * This entry is public, so it is part of the module's API. Callers in other packages must import
 * it by name, as with any extension property.
 */
public val Res.drawable.ic_delete: DrawableResource by lazy {
      DrawableResource("drawable:ic_delete", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_delete.xml", -1, -1),
      ))
    }

/**
 * The descriptor holds only strings and an immutable set. Sharing the one lazily created instance
 * across threads and recompositions needs no further care.
 */
public val Res.drawable.ic_delete_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_delete_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_delete_fill.xml", -1, -1),
      ))
    }

/**
 * This is the second PNG-backed entry. Like ic_credit_success it is decoded as a bitmap, so its
 * sharpness at larger sizes depends on the pixel data in the file.
 */
public val Res.drawable.ic_delete_warning: DrawableResource by lazy {
      DrawableResource("drawable:ic_delete_warning", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_delete_warning.png", -1, -1),
      ))
    }

/**
 * The path segment com.syverix.icons.resources matches the package name, and every entry here uses
 * that same directory.
 */
public val Res.drawable.ic_device_mobile_camera_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_device_mobile_camera_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_device_mobile_camera_32.xml", -1, -1),
      ))
    }

/**
 * Each getter body runs at most once. After initialization, reads return the cached instance
 * without rebuilding the set.
 */
public val Res.drawable.ic_done_all: DrawableResource by lazy {
      DrawableResource("drawable:ic_done_all", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_done_all.xml", -1, -1),
      ))
    }

/**
 * ic_done_all_16 is a separate file from ic_done_all, with no fallback between them. If this file
 * were missing, nothing would fall back to the unsuffixed icon.
 */
public val Res.drawable.ic_done_all_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_done_all_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_done_all_16.xml", -1, -1),
      ))
    }

/**
 * ic_dot is the first of four dot entries; the others are ic_dot_16, ic_dot_fill and
 * ic_dot_fill_16. Every combination of fill and suffix has its own file.
 */
public val Res.drawable.ic_dot: DrawableResource by lazy {
      DrawableResource("drawable:ic_dot", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dot.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_dot_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_dot_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dot_16.xml", -1, -1),
      ))
    }

/**
 * Resolution happens per entry, so the fill variant never inherits anything from ic_dot.
 */
public val Res.drawable.ic_dot_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_dot_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dot_fill.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_dot_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_dot_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dot_fill_16.xml", -1, -1),
      ))
    }

/**
 * The key string is what the resources library uses to identify the drawable. Two properties
 * sharing a key would make them indistinguishable by id.
 */
public val Res.drawable.ic_download: DrawableResource by lazy {
      DrawableResource("drawable:ic_download", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_download.xml", -1, -1),
      ))
    }

/**
 * The underscores in download_simple are part of the file name. The path must match the packaged
 * file name exactly, including case.
 */
public val Res.drawable.ic_download_simple_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_download_simple_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_download_simple_32.xml", -1, -1),
      ))
    }

/**
 * ic_drafts and ic_drafts_fill sit next to each other and follow the same outline-and-fill pairing
 * seen throughout.
 */
public val Res.drawable.ic_drafts: DrawableResource by lazy {
      DrawableResource("drawable:ic_drafts", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_drafts.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_drafts_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_drafts_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_drafts_fill.xml", -1, -1),
      ))
    }

/**
 * ic_draw has no fill or sized sibling in this set, so it is the only variant of that name
 * declared here.
 */
public val Res.drawable.ic_draw: DrawableResource by lazy {
      DrawableResource("drawable:ic_draw", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_draw.xml", -1, -1),
      ))
    }

/**
 * ic_edit_fill_16 exists only in its filled, suffixed form here. No unsuffixed ic_edit entry is
 * declared among these properties.
 */
public val Res.drawable.ic_edit_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_edit_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_edit_fill_16.xml", -1, -1),
      ))
    }

/**
 * Like every entry, it is built from a plain string literal path. Nothing checks that the file
 * exists until it is loaded.
 */
public val Res.drawable.ic_email: DrawableResource by lazy {
      DrawableResource("drawable:ic_email", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_email.xml", -1, -1),
      ))
    }

/**
 * Despite its name, ic_empty refers to a real XML file like the others. Nothing here treats it as
 * an absent or null resource.
 */
public val Res.drawable.ic_empty: DrawableResource by lazy {
      DrawableResource("drawable:ic_empty", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_empty.xml", -1, -1),
      ))
    }

/**
 * ic_empty_16 pairs with ic_empty through its name alone. The code defines no relation between
 * them.
 */
public val Res.drawable.ic_empty_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_empty_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_empty_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_empty_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_empty_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_empty_fill.xml", -1, -1),
      ))
    }

/**
 * This entry combines both fill and the 16 suffix. The four ic_empty variants give four
 * independent keys and paths.
 */
public val Res.drawable.ic_empty_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_empty_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_empty_fill_16.xml", -1, -1),
      ))
    }

/**
 * ic_entertainment_fill has a filled form and a sized filled form, ic_entertainment_fill_16. No
 * unfilled variant appears among these entries.
 */
public val Res.drawable.ic_entertainment_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_entertainment_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_entertainment_fill.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_entertainment_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_entertainment_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_entertainment_fill_16.xml", -1, -1),
      ))
    }

/**
 * Only the _32 form of this envelope icon is declared, so callers needing another size must use a
 * different resource.
 */
public val Res.drawable.ic_envelope_simple_open_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_envelope_simple_open_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_envelope_simple_open_32.xml", -1, -1),
      ))
    }

/**
 * ic_euro is independent of ic_currency_eur_32 above. Switching between them means changing which
 * property the caller reads.
 */
public val Res.drawable.ic_euro: DrawableResource by lazy {
      DrawableResource("drawable:ic_euro", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_euro.xml", -1, -1),
      ))
    }

/**
 * ic_expand_less and ic_expand_more each come in an unsuffixed and a _16 form, four properties in
 * total.
 */
public val Res.drawable.ic_expand_less: DrawableResource by lazy {
      DrawableResource("drawable:ic_expand_less", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_expand_less.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_expand_less_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_expand_less_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_expand_less_16.xml", -1, -1),
      ))
    }

/**
 * Each expand entry keeps its own lazy delegate, so only the variants a screen actually reads are
 * ever constructed.
 */
public val Res.drawable.ic_expand_more: DrawableResource by lazy {
      DrawableResource("drawable:ic_expand_more", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_expand_more.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_expand_more_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_expand_more_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_expand_more_16.xml", -1, -1),
      ))
    }

/**
 * Adding a qualified variant such as a dark-theme file would mean a second ResourceItem in this
 * set carrying a non-empty qualifier set.
 */
public val Res.drawable.ic_export_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_export_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_export_32.xml", -1, -1),
      ))
    }

/**
 * The _link part of the name reaches the path unchanged. Keys and paths here never transform the
 * property name.
 */
public val Res.drawable.ic_ext_link: DrawableResource by lazy {
      DrawableResource("drawable:ic_ext_link", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_ext_link.xml", -1, -1),
      ))
    }

/**
 * ic_eye_32 and ic_eye_slash_32 share the _32 suffix but point at different files. Toggling
 * between them is left to the caller.
 */
public val Res.drawable.ic_eye_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_eye_32.xml", -1, -1),
      ))
    }

/**
 * The eye family mixes suffixes: ic_eye_fill_16 is the only filled eye entry, and it is the _16
 * form.
 */
public val Res.drawable.ic_eye_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_eye_fill_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_eye_slash_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye_slash_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_eye_slash_32.xml", -1, -1),
      ))
    }

/**
 * The property name is used as given, both in the key and in the file name.
 */
public val Res.drawable.ic_faders_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_faders_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_faders_32.xml", -1, -1),
      ))
    }

/**
 * ic_favorit_16 and ic_favorite are distinct names with distinct files. Neither refers to the
 * other, and a lookup by one name never finds the other.
 */
public val Res.drawable.ic_favorit_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorit_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorit_16.xml", -1, -1),
      ))
    }

/**
 * The filled _16 form under the favorit spelling. Its key and path both use that same spelling, so
 * they stay consistent with each other.
 */
public val Res.drawable.ic_favorit_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorit_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorit_fill_16.xml", -1, -1),
      ))
    }

/**
 * The favorite family also has search variants further on. All four favorite entries resolve to
 * separate XML files.
 */
public val Res.drawable.ic_favorite: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorite.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_favorite_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorite_fill.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_favorite_search: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_search", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorite_search.xml", -1, -1),
      ))
    }

/**
 * The last of the favorite entries. The fill suffix comes after search in both the key and the
 * path.
 */
public val Res.drawable.ic_favorite_search_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_search_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorite_search_fill.xml", -1, -1),
      ))
    }

/**
 * ic_file_cv has an unsuffixed and a _32 form. As everywhere here, a missing file is noticed only
 * when the icon is loaded, not when the property is first read.
 */
public val Res.drawable.ic_file_cv: DrawableResource by lazy {
      DrawableResource("drawable:ic_file_cv", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_file_cv.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_file_cv_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_file_cv_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_file_cv_32.xml", -1, -1),
      ))
    }

/**
 * ic_filter and ic_filter_fill form a pair. ic_funnel_32 further down is a separately named
 * resource.
 */
public val Res.drawable.ic_filter: DrawableResource by lazy {
      DrawableResource("drawable:ic_filter", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_filter.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_filter_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_filter_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_filter_fill.xml", -1, -1),
      ))
    }

/**
 * This entry and ic_fingerprint_32 are independent lazies backed by two files.
 */
public val Res.drawable.ic_fingerprint: DrawableResource by lazy {
      DrawableResource("drawable:ic_fingerprint", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_fingerprint.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_fingerprint_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_fingerprint_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_fingerprint_32.xml", -1, -1),
      ))
    }

/**
 * ic_flag_fill is declared only in filled form, with no size suffix.
 */
public val Res.drawable.ic_flag_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_flag_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_flag_fill.xml", -1, -1),
      ))
    }

/**
 * The name is long, but the pattern is unchanged: the same name appears once in the key and once
 * in the path.
 */
public val Res.drawable.ic_floppy_disk_back_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_floppy_disk_back_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_floppy_disk_back_32.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_fuel_pump_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_fuel_pump_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_fuel_pump_16.xml", -1, -1),
      ))
    }

/**
 * ic_funnel_32 appears only in the _32 form. Nothing here maps it to ic_filter.
 */
public val Res.drawable.ic_funnel_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_funnel_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_funnel_32.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_heart_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_heart_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_heart_32.xml", -1, -1),
      ))
    }

/**
 * ic_help and ic_help_fill are plain XML entries with no size variants.
 */
public val Res.drawable.ic_help: DrawableResource by lazy {
      DrawableResource("drawable:ic_help", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_help.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_help_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_help_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_help_fill.xml", -1, -1),
      ))
    }

/**
 * ic_history has a single unqualified variant, so it is served the same in every configuration.
 */
public val Res.drawable.ic_history: DrawableResource by lazy {
      DrawableResource("drawable:ic_history", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_history.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_home_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_home_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_home_fill.xml", -1, -1),
      ))
    }

/**
 * ic_image_fill refers to a vector XML file despite its name. Only the .png paths here are decoded
 * as bitmaps.
 */
public val Res.drawable.ic_image_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_image_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_image_fill.xml", -1, -1),
      ))
    }

/**
 * The info family has six entries: plain, _16 and _32, each with and without fill. Every one is
 * looked up by its own key.
 */
public val Res.drawable.ic_info: DrawableResource by lazy {
      DrawableResource("drawable:ic_info", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_info_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_info_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_32.xml", -1, -1),
      ))
    }

/**
 * Reading ic_info_fill does not initialize ic_info or any other sibling, because each delegate is
 * separate.
 */
public val Res.drawable.ic_info_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_fill.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_info_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_fill_16.xml", -1, -1),
      ))
    }

/**
 * Completes the info set. Its path differs from ic_info_32 only by the _fill segment.
 */
public val Res.drawable.ic_info_fill_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_fill_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_fill_32.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_job_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_job_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_job_fill.xml", -1, -1),
      ))
    }

/**
 * ic_kebab and ic_kebab_32 are two files. Choosing one is the caller's decision.
 */
public val Res.drawable.ic_kebab: DrawableResource by lazy {
      DrawableResource("drawable:ic_kebab", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_kebab.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_kebab_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_kebab_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_kebab_32.xml", -1, -1),
      ))
    }

/**
 * ic_layer and ic_layer_fill follow the usual outline-and-fill pairing with no size suffix.
 */
public val Res.drawable.ic_layer: DrawableResource by lazy {
      DrawableResource("drawable:ic_layer", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_layer.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_layer_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_layer_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_layer_fill.xml", -1, -1),
      ))
    }

/**
 * The light and dark mode icons are four separate resources. Nothing here swaps between them by
 * theme.
 */
public val Res.drawable.ic_light_mode: DrawableResource by lazy {
      DrawableResource("drawable:ic_light_mode", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_light_mode.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_light_mode_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_light_mode_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_light_mode_fill.xml", -1, -1),
      ))
    }

/**
 * There are three link entries: ic_link, ic_link_16 and ic_link_simple_32. Their paths are
 * unrelated apart from the shared prefix.
 */
public val Res.drawable.ic_link: DrawableResource by lazy {
      DrawableResource("drawable:ic_link", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_link.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_link_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_link_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_link_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_link_simple_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_link_simple_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_link_simple_32.xml", -1, -1),
      ))
    }

/**
 * ic_list has four related entries here: unsuffixed, _16, _32 and ic_list_bullets_32. ic_list_card
 * follows separately.
 */
public val Res.drawable.ic_list: DrawableResource by lazy {
      DrawableResource("drawable:ic_list", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_list_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_list_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_32.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_list_bullets_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_bullets_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_bullets_32.xml", -1, -1),
      ))
    }

/**
 * ic_list_card and ic_list_card_fill are separate from ic_list. The shared prefix does not group
 * them in any way.
 */
public val Res.drawable.ic_list_card: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_card", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_card.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_list_card_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_card_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_card_fill.xml", -1, -1),
      ))
    }

/**
 * ic_loader_xl is another separate entry. The xl suffix works like the numeric ones and only
 * distinguishes key and path.
 */
public val Res.drawable.ic_loader: DrawableResource by lazy {
      DrawableResource("drawable:ic_loader", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_loader.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_loader_xl: DrawableResource by lazy {
      DrawableResource("drawable:ic_loader_xl", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_loader_xl.xml", -1, -1),
      ))
    }

/**
 * ic_location_fill_16 exists only in its filled _16 form among these entries.
 */
public val Res.drawable.ic_location_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_location_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_location_fill_16.xml", -1, -1),
      ))
    }

/**
 * The magnifying glass icon is declared only at _32. Its key keeps every underscore of the name.
 */
public val Res.drawable.ic_magnifying_glass_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_magnifying_glass_32", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_magnifying_glass_32.xml", -1, -1),
      ))
    }

/**
 * ic_mall_fill and ic_mall_fill_16 are both filled. No unfilled mall entry is declared here.
 */
public val Res.drawable.ic_mall_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_mall_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_mall_fill.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_mall_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_mall_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_mall_fill_16.xml", -1, -1),
      ))
    }

/**
 * The map family has four entries, with and without fill and the _16 suffix. It follows the same
 * layout as the dot and empty families.
 */
public val Res.drawable.ic_map: DrawableResource by lazy {
      DrawableResource("drawable:ic_map", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_map_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_map_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_16.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_map_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_map_fill", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_fill.xml", -1, -1),
      ))
    }

/**
 * This is the last entry and its shape matches the rest. New icons are added by repeating this
 * block with a new name in all three places.
 */
public val Res.drawable.ic_map_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_map_fill_16", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_fill_16.xml", -1, -1),
      ))
    }
