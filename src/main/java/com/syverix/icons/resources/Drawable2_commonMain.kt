/*
 * Declares one lazily built DrawableResource per icon as an extension property on Res.drawable, so
 * calling code writes Res.drawable.ic_menu and gets a handle that names a bundled XML file. Every
 * declaration follows the same pattern. It has a string id of the form "drawable:<name>" and a set
 * holding exactly one ResourceItem, which has no qualifiers, a path under composeResources, and -1
 * for both offset and size. No file is read here: the handle only records where the file is, and
 * the Compose resources library reads it when the resource is loaded for display. The only shared
 * state is each property's lazy holder, which is filled once on first access and reused after
 * that.
 */
package com.syverix.icons.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * `by lazy` on a top-level extension property keeps one delegate per declaration. It is stored
 * statically, not per receiver, so every read of Res.drawable.ic_map_pin_32 after the first
 * returns the same DrawableResource instance. Kotlin's default lazy mode is synchronized, so if
 * two threads touch it for the first time at the same moment, it is still built only once.
 */
val Res.drawable.ic_map_pin_32: DrawableResource by lazy {
      // The first argument is the resource id, here "drawable:ic_map_pin_32": the "drawable:"
      // prefix followed by the same text as the property name. The second argument is the set of
      // variants the library may choose from. This set has one element, so there is nothing to
      // choose between.
      DrawableResource("drawable:ic_map_pin_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_pin_32.xml", -1, -1),
      ))
    }

/**
 * The three spellings of a name must stay in step: the property ic_map_trifold_32, the id
 * "drawable:ic_map_trifold_32" and the file ic_map_trifold_32.xml. Nothing checks them against
 * each other. Renaming only the property keeps the old id and path, and renaming only the path
 * points the same id at a different file.
 */
val Res.drawable.ic_map_trifold_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_map_trifold_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_trifold_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_medicine_fill: DrawableResource by lazy {
      // The path segment after "composeResources/" repeats this file's package,
      // com.syverix.icons.resources. The path is a string literal, so it does not change if the
      // Kotlin package is renamed. The directory and every path here would have to be changed
      // together.
      DrawableResource("drawable:ic_medicine_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_medicine_fill.xml", -1, -1),
      ))
    }

/**
 * Names that share a stem and differ by a suffix, such as ic_medicine_fill and
 * ic_medicine_fill_16, have no link in code. Each has its own id, its own lazy holder and its own
 * XML file, and either one can be removed without affecting the other.
 */
val Res.drawable.ic_medicine_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_medicine_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_medicine_fill_16.xml", -1, -1),
      ))
    }

/**
 * The DrawableResource constructor here only receives the id and the item set, so creating the
 * resource does no I/O and does not depend on the file existing. A wrong path compiles and runs
 * until the library tries to read the file, and the error appears at that point instead.
 */
val Res.drawable.ic_meeting_room_fill: DrawableResource by lazy {
      // The empty set passed as the first ResourceItem argument means the item carries no
      // qualifiers such as language, theme or screen density. An item with no qualifiers matches
      // any environment, so ic_meeting_room_fill resolves to this one file everywhere.
      DrawableResource("drawable:ic_meeting_room_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_meeting_room_fill.xml", -1, -1),
      ))
    }

/**
 * This is the pattern traced for the shortest name here. The property ic_menu gives the id
 * "drawable:ic_menu" and the path
 * "composeResources/com.syverix.icons.resources/drawable/ic_menu.xml". The fixed prefix, the
 * package segment, the "drawable" folder and the ".xml" extension wrap the bare name.
 */
val Res.drawable.ic_menu: DrawableResource by lazy {
      // The two -1 values are the offset and size fields of ResourceItem. Together they mark the
      // item as a whole file rather than a byte range inside a larger bundle, so the library reads
      // ic_menu.xml from start to end.
      DrawableResource("drawable:ic_menu", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_menu.xml", -1, -1),
      ))
    }

/**
 * The ".xml" ending matters to the loader. The Compose resources library decodes a drawable whose
 * path ends in ".xml" as a vector image, while other endings are decoded as SVG or raster images.
 * Changing the extension here without converting the file changes how the file is parsed.
 */
val Res.drawable.ic_minus: DrawableResource by lazy {
      DrawableResource("drawable:ic_minus", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_minus.xml", -1, -1),
      ))
    }

/**
 * The declarations sit in name order, but the order has no effect at runtime, because each
 * property is independent and is initialized only when read. Two declarations with the same name
 * and receiver in this package would not compile, so a copied block must get a new name.
 */
val Res.drawable.ic_minus_circle_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_minus_circle_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_minus_circle_32.xml", -1, -1),
      ))
    }

/**
 * A program that never reads ic_moon_32 never allocates its DrawableResource or ResourceItem. The
 * standing cost of the many declarations here is one lazy delegate object per property, created
 * when the file's generated class is initialized.
 */
val Res.drawable.ic_moon_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_moon_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_moon_32.xml", -1, -1),
      ))
    }

/**
 * Reading the property returns a handle, not an image. Compose code passes the handle on, for
 * example to painterResource. That call picks the single item, opens its path under
 * composeResources and builds the image from the file.
 */
val Res.drawable.ic_new_releases: DrawableResource by lazy {
      DrawableResource("drawable:ic_new_releases", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_new_releases.xml", -1, -1),
      ))
    }

val Res.drawable.ic_new_releases_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_new_releases_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_new_releases_fill.xml", -1, -1),
      ))
    }

/**
 * The id and the path are literal strings, so a text search for "ic_paper_plane_tilt_32" finds the
 * property, its id and its file name in one pass. Before renaming or deleting an icon, this is a
 * direct way to confirm that all three still agree.
 */
val Res.drawable.ic_paper_plane_tilt_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_paper_plane_tilt_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_paper_plane_tilt_32.xml", -1, -1),
      ))
    }

/**
 * Because this is an extension on Res.drawable, it adds no member to that object's type. Code in
 * other packages must import ic_payments from com.syverix.icons.resources before
 * Res.drawable.ic_payments resolves.
 */
val Res.drawable.ic_payments: DrawableResource by lazy {
      DrawableResource("drawable:ic_payments", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_payments.xml", -1, -1),
      ))
    }

/**
 * Removing an entry here breaks every call site of Res.drawable.ic_pencil_simple at compile time.
 * Removing only the XML file leaves this code compiling and moves the failure to the moment the
 * file is read.
 */
val Res.drawable.ic_pencil_simple: DrawableResource by lazy {
      DrawableResource("drawable:ic_pencil_simple", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_pencil_simple.xml", -1, -1),
      ))
    }

val Res.drawable.ic_pencil_simple_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_pencil_simple_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_pencil_simple_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_pencil_simple_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_pencil_simple_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_pencil_simple_fill.xml", -1, -1),
      ))
    }

/**
 * Every id in this file is unique and ends with the property's own name. A block copied from
 * another entry must have its id edited as well as its path, or it will carry the other icon's id
 * while pointing at its own file.
 */
val Res.drawable.ic_person: DrawableResource by lazy {
      DrawableResource("drawable:ic_person", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_person.xml", -1, -1),
      ))
    }

val Res.drawable.ic_person_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_person_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_person_fill.xml", -1, -1),
      ))
    }

/**
 * Here is a trace with stacked suffixes: ic_person_fill_16 yields the id
 * "drawable:ic_person_fill_16" and the file ic_person_fill_16.xml. The suffixes are just part of
 * the plain name. Nothing in the code splits them out or treats them as qualifiers, which would go
 * in the empty set instead.
 */
val Res.drawable.ic_person_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_person_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_person_fill_16.xml", -1, -1),
      ))
    }

/**
 * The lazy block runs until it succeeds once. If it threw, Kotlin's synchronized lazy would leave
 * the value unset and run the block again on the next read. Here the block only builds two objects
 * from constants, so the first read fixes the value for the life of the process.
 */
val Res.drawable.ic_phone: DrawableResource by lazy {
      DrawableResource("drawable:ic_phone", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_phone.xml", -1, -1),
      ))
    }

val Res.drawable.ic_phone_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_phone_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_phone_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_phone_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_phone_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_phone_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_photo_camera_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_photo_camera_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_photo_camera_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_place: DrawableResource by lazy {
      DrawableResource("drawable:ic_place", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_place.xml", -1, -1),
      ))
    }

val Res.drawable.ic_place_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_place_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_place_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_plase: DrawableResource by lazy {
      DrawableResource("drawable:ic_plase", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_plase.xml", -1, -1),
      ))
    }

val Res.drawable.ic_play: DrawableResource by lazy {
      DrawableResource("drawable:ic_play", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_play.xml", -1, -1),
      ))
    }

/**
 * setOf keeps insertion order, but with a single element that order is irrelevant. A variant with
 * qualifiers added to this set would sit beside the unqualified default, and the library would
 * then choose between the two per environment.
 */
val Res.drawable.ic_play_circle_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_play_circle_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_play_circle_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_play_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_play_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_play_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_plus_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_plus_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_plus_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_plus_circle_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_plus_circle_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_plus_circle_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_post_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_post_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_post_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_push_pin_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_push_pin_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_push_pin_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_question_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_question_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_question_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_radius: DrawableResource by lazy {
      DrawableResource("drawable:ic_radius", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_radius.xml", -1, -1),
      ))
    }

val Res.drawable.ic_redo: DrawableResource by lazy {
      DrawableResource("drawable:ic_redo", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_redo.xml", -1, -1),
      ))
    }

val Res.drawable.ic_redo_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_redo_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_redo_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_refresh: DrawableResource by lazy {
      DrawableResource("drawable:ic_refresh", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_refresh.xml", -1, -1),
      ))
    }

/**
 * The trailing digit is part of the name as written. ic_refresh1 has the id "drawable:ic_refresh1"
 * and a path ending in "ic_refresh1.xml", and it is a separate resource from ic_refresh above,
 * with nothing shared between them.
 */
val Res.drawable.ic_refresh1: DrawableResource by lazy {
      DrawableResource("drawable:ic_refresh1", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_refresh1.xml", -1, -1),
      ))
    }

val Res.drawable.ic_replay: DrawableResource by lazy {
      DrawableResource("drawable:ic_replay", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_replay.xml", -1, -1),
      ))
    }

val Res.drawable.ic_restaurant_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_restaurant_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_restaurant_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_restaurant_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_restaurant_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_restaurant_fill_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_rows_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_rows_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_rows_32.xml", -1, -1),
      ))
    }

/**
 * The declared type is DrawableResource, so callers see only that type and not the lazy holder
 * behind it. Replacing `by lazy` with a plain initializer would keep the type, but would build the
 * resource when the file's class loads instead of on first read.
 */
val Res.drawable.ic_save: DrawableResource by lazy {
      DrawableResource("drawable:ic_save", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_save.xml", -1, -1),
      ))
    }

val Res.drawable.ic_save_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_save_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_save_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_school: DrawableResource by lazy {
      DrawableResource("drawable:ic_school", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_school.xml", -1, -1),
      ))
    }

val Res.drawable.ic_school_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_school_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_school_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_seal_check: DrawableResource by lazy {
      DrawableResource("drawable:ic_seal_check", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_seal_check.xml", -1, -1),
      ))
    }

val Res.drawable.ic_seal_check_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_seal_check_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_seal_check_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_search: DrawableResource by lazy {
      DrawableResource("drawable:ic_search", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_search.xml", -1, -1),
      ))
    }

val Res.drawable.ic_search_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_search_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_search_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_send: DrawableResource by lazy {
      DrawableResource("drawable:ic_send", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_send.xml", -1, -1),
      ))
    }

val Res.drawable.ic_send_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_send_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_send_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_setting: DrawableResource by lazy {
      DrawableResource("drawable:ic_setting", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_setting.xml", -1, -1),
      ))
    }

/**
 * ic_setting above and ic_settings here are two separate declarations with separate ids and files.
 * A one-letter difference at a call site picks a different XML file without any compile error.
 */
val Res.drawable.ic_settings: DrawableResource by lazy {
      DrawableResource("drawable:ic_settings", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_settings.xml", -1, -1),
      ))
    }

val Res.drawable.ic_settings_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_settings_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_settings_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_share: DrawableResource by lazy {
      DrawableResource("drawable:ic_share", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_share.xml", -1, -1),
      ))
    }

/**
 * Nothing here selects by platform. The empty qualifier set means ic_share_ios resolves on every
 * target that compiles this code, and the choice between ic_share and ic_share_ios is left to the
 * caller.
 */
val Res.drawable.ic_share_ios: DrawableResource by lazy {
      DrawableResource("drawable:ic_share_ios", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_share_ios.xml", -1, -1),
      ))
    }

val Res.drawable.ic_share_network_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_share_network_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_share_network_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_shield_check_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_shield_check_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_check_32.xml", -1, -1),
      ))
    }

/**
 * The four shield_lock entries (plain, "_16", "_fill" and "_fill_16") are four independent
 * resources. Changing the artwork in one of their XML files leaves the other three unchanged.
 */
val Res.drawable.ic_shield_lock: DrawableResource by lazy {
      DrawableResource("drawable:ic_shield_lock", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_lock.xml", -1, -1),
      ))
    }

val Res.drawable.ic_shield_lock_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_shield_lock_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_lock_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_shield_lock_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_shield_lock_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_lock_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_shield_lock_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_shield_lock_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_lock_fill_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_shop_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_shop_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shop_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_shop_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_shop_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shop_fill_16.xml", -1, -1),
      ))
    }

/**
 * Each sort direction comes in three forms: no suffix, "_16" and "_32". Each form is its own file,
 * so updating one does not update the others, and a caller picking a form must use the exact
 * declared name.
 */
val Res.drawable.ic_sort_ascending: DrawableResource by lazy {
      DrawableResource("drawable:ic_sort_ascending", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_ascending.xml", -1, -1),
      ))
    }

val Res.drawable.ic_sort_ascending_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_sort_ascending_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_ascending_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_sort_ascending_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_sort_ascending_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_ascending_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_sort_descending: DrawableResource by lazy {
      DrawableResource("drawable:ic_sort_descending", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_descending.xml", -1, -1),
      ))
    }

val Res.drawable.ic_sort_descending_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_sort_descending_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_descending_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_sort_descending_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_sort_descending_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_descending_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_sport: DrawableResource by lazy {
      DrawableResource("drawable:ic_sport", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sport.xml", -1, -1),
      ))
    }

val Res.drawable.ic_sport_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_sport_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sport_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_sport_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_sport_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sport_fill_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_stack_simple_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_stack_simple_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_stack_simple_32.xml", -1, -1),
      ))
    }

/**
 * The getter of a delegated property asks the Lazy for its value on every read. After the first
 * read, that call returns the stored instance, so repeated reads of ic_star are cheap and always
 * return the same object.
 */
val Res.drawable.ic_star: DrawableResource by lazy {
      DrawableResource("drawable:ic_star", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star.xml", -1, -1),
      ))
    }

val Res.drawable.ic_star_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_star_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_star_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_star_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_star_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_star_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_star_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_star_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star_fill_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_sun_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_sun_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sun_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_thumb_down: DrawableResource by lazy {
      DrawableResource("drawable:ic_thumb_down", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_down.xml", -1, -1),
      ))
    }

val Res.drawable.ic_thumb_down_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_thumb_down_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_down_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_thumb_up: DrawableResource by lazy {
      DrawableResource("drawable:ic_thumb_up", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_up.xml", -1, -1),
      ))
    }

val Res.drawable.ic_thumb_up_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_thumb_up_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_up_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_thumb_up_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_thumb_up_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_up_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_thumb_up_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_thumb_up_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_up_fill_16.xml", -1, -1),
      ))
    }

/**
 * ic_thumbs_down_32 and ic_thumbs_up_32 are spelled with "thumbs", while the entries above use
 * "thumb". A caller therefore cannot build a name by appending "_32" to ic_thumb_up, and each form
 * has to be used exactly as declared.
 */
val Res.drawable.ic_thumbs_down_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_thumbs_down_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumbs_down_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_thumbs_up_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_thumbs_up_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumbs_up_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_ticket_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_ticket_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_ticket_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_to_top: DrawableResource by lazy {
      DrawableResource("drawable:ic_to_top", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_to_top.xml", -1, -1),
      ))
    }

val Res.drawable.ic_to_top_circle: DrawableResource by lazy {
      DrawableResource("drawable:ic_to_top_circle", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_to_top_circle.xml", -1, -1),
      ))
    }

val Res.drawable.ic_to_top_circle_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_to_top_circle_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_to_top_circle_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_trash_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_trash_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_trash_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_undo: DrawableResource by lazy {
      DrawableResource("drawable:ic_undo", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_undo.xml", -1, -1),
      ))
    }

val Res.drawable.ic_undo_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_undo_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_undo_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_unlink: DrawableResource by lazy {
      DrawableResource("drawable:ic_unlink", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_unlink.xml", -1, -1),
      ))
    }

val Res.drawable.ic_unlink_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_unlink_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_unlink_16.xml", -1, -1),
      ))
    }

/**
 * To add another entry, copy one block and change the name in all three places: the property, the
 * id and the path. Then place the matching XML file in the drawable folder that the path names,
 * because nothing here checks that the file exists.
 */
val Res.drawable.ic_upload_simple_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_upload_simple_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_upload_simple_32.xml", -1, -1),
      ))
    }
