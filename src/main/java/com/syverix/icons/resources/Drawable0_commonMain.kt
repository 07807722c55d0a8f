/*
 * Declares one DrawableResource per icon as an extension property on Res.drawable, each pairing a
 * "drawable:"-prefixed key with a single path under
 * composeResources/com.syverix.icons.resources/drawable/. No property reads a file here. Each one
 * only describes where its asset lives, and the first access builds that description and caches it
 * for the rest of the process. Every entry has an empty qualifier set, so each icon has exactly
 * one variant, entries are sorted by name in character-code order, and all but the last point at
 * an .xml file.
 */
package com.syverix.icons.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The key "drawable:ic_account_circle" and the file stem both repeat the property name, and
 * nothing here compares the three. If a rename leaves them out of step, the mismatch shows up only
 * when a loader reads the path, not when this property is built.
 */
internal val Res.drawable.ic_account_circle: DrawableResource by lazy { DrawableResource("drawable:ic_account_circle", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_account_circle.xml", -1, -1))) }

/**
 * by lazy defaults to synchronized mode. If two threads read this property for the first time at
 * once, only one DrawableResource is built and both threads get that same instance.
 */
internal val Res.drawable.ic_account_fill: DrawableResource by lazy { DrawableResource("drawable:ic_account_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_account_fill.xml", -1, -1))) }

/**
 * Nothing is allocated for an icon until its property is read. A screen that only reads ic_add
 * never constructs any of the other entries in this file.
 */
internal val Res.drawable.ic_add: DrawableResource by lazy { DrawableResource("drawable:ic_add", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_add.xml", -1, -1))) }

/**
 * ic_add_16 sorts before ic_add_circle_fill because '1' (code 49) comes before 'c' (code 99) at
 * the first character where they differ, "ic_add_" being shared.
 */
internal val Res.drawable.ic_add_16: DrawableResource by lazy { DrawableResource("drawable:ic_add_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_add_16.xml", -1, -1))) }

/**
 * The set passed to DrawableResource holds exactly one ResourceItem. Whatever environment the
 * caller resolves against, this key can only map to this one file.
 */
internal val Res.drawable.ic_add_circle_fill: DrawableResource by lazy { DrawableResource("drawable:ic_add_circle_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_add_circle_fill.xml", -1, -1))) }

/**
 * emptySet() as the qualifier set gives the item no language, theme or density tag, so there is
 * nothing for the environment to match and the single item is used everywhere.
 */
internal val Res.drawable.ic_add_photo_fill: DrawableResource by lazy { DrawableResource("drawable:ic_add_photo_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_add_photo_fill.xml", -1, -1))) }

/**
 * The two -1 arguments are the offset and size within the file. Setting both to -1 makes the item
 * the whole file rather than a slice of a larger packed file.
 */
internal val Res.drawable.ic_add_round: DrawableResource by lazy { DrawableResource("drawable:ic_add_round", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_add_round.xml", -1, -1))) }

/**
 * The folder segment in this path repeats the file's package name as a separate literal. Changing
 * the package declaration leaves every path string here as it was.
 */
internal val Res.drawable.ic_add_round_fill_32: DrawableResource by lazy { DrawableResource("drawable:ic_add_round_fill_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_add_round_fill_32.xml", -1, -1))) }

/**
 * internal makes the property visible only within its own compilation module, whatever the
 * visibility of Res.drawable itself.
 */
internal val Res.drawable.ic_arrow_back_ios: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_back_ios", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_back_ios.xml", -1, -1))) }

/**
 * As extension vals on Res.drawable, these properties add no state to the receiver. The cached
 * value lives in the lazy delegate that belongs to each top-level property.
 */
internal val Res.drawable.ic_arrow_back_long: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_back_long", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_back_long.xml", -1, -1))) }

/**
 * Each icon is one self-contained top-level declaration. Adding or removing an icon touches only
 * its own line, and any caller of a removed property stops compiling.
 */
internal val Res.drawable.ic_arrow_back_short: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_back_short", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_back_short.xml", -1, -1))) }

/**
 * ic_arrow_clockwise_32 and ic_arrow_counter_clockwise_32 first differ after "ic_arrow_c", at 'l'
 * (108) versus 'o' (111), which fixes their order.
 */
internal val Res.drawable.ic_arrow_clockwise_32: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_clockwise_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_clockwise_32.xml", -1, -1))) }

/**
 * The key has no namespace beyond the "drawable:" prefix, so two properties with the same name
 * would yield the same key. Kotlin rejects two same-named extension properties on one receiver in
 * one package, which prevents that within this file.
 */
internal val Res.drawable.ic_arrow_counter_clockwise_32: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_counter_clockwise_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_counter_clockwise_32.xml", -1, -1))) }

/**
 * After the first call, reading this property returns the cached descriptor without checking again
 * whether the file exists.
 */
internal val Res.drawable.ic_arrow_forward_ios: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_forward_ios", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_forward_ios.xml", -1, -1))) }

internal val Res.drawable.ic_arrow_forward_long: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_forward_long", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_forward_long.xml", -1, -1))) }

internal val Res.drawable.ic_arrow_forward_short: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_forward_short", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_forward_short.xml", -1, -1))) }

/**
 * ic_arrow_left_32 precedes ic_arrow_right_32 because 'l' (108) is less than 'r' (114), and
 * ic_arrow_square_out_32 follows at 's' (115).
 */
internal val Res.drawable.ic_arrow_left_32: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_left_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_left_32.xml", -1, -1))) }

internal val Res.drawable.ic_arrow_right_32: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_right_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_right_32.xml", -1, -1))) }

internal val Res.drawable.ic_arrow_square_out_32: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_square_out_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_square_out_32.xml", -1, -1))) }

/**
 * ic_arrow_uup_left_32 is spelled the same way in the property, the key and the file name. All
 * three must keep that spelling for the entry to line up with its asset.
 */
internal val Res.drawable.ic_arrow_uup_left_32: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_uup_left_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_uup_left_32.xml", -1, -1))) }

internal val Res.drawable.ic_arrow_uup_right_32: DrawableResource by lazy { DrawableResource("drawable:ic_arrow_uup_right_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrow_uup_right_32.xml", -1, -1))) }

/**
 * ic_arrows_counter_clockwise_32 comes after both ic_arrow_uup_ entries because, after "ic_arrow",
 * '_' (95) sorts before 's' (115).
 */
internal val Res.drawable.ic_arrows_counter_clockwise_32: DrawableResource by lazy { DrawableResource("drawable:ic_arrows_counter_clockwise_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_arrows_counter_clockwise_32.xml", -1, -1))) }

/**
 * ic_at_16 and ic_at_32 are separate properties whose items name separate files. Nothing here
 * derives one from the other.
 */
internal val Res.drawable.ic_at_16: DrawableResource by lazy { DrawableResource("drawable:ic_at_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_at_16.xml", -1, -1))) }

internal val Res.drawable.ic_at_32: DrawableResource by lazy { DrawableResource("drawable:ic_at_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_at_32.xml", -1, -1))) }

/**
 * The initializer uses only constant strings and numbers, so the descriptor it builds is identical
 * on every run and does not depend on any runtime input.
 */
internal val Res.drawable.ic_baby_fill: DrawableResource by lazy { DrawableResource("drawable:ic_baby_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_baby_fill.xml", -1, -1))) }

internal val Res.drawable.ic_baby_fill_16: DrawableResource by lazy { DrawableResource("drawable:ic_baby_fill_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_baby_fill_16.xml", -1, -1))) }

/**
 * The plain, _16 and _32 ic_bell_ringing entries each carry one unqualified item. A caller picks
 * among them by property name, not through the environment's screen density.
 */
internal val Res.drawable.ic_bell_ringing: DrawableResource by lazy { DrawableResource("drawable:ic_bell_ringing", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing.xml", -1, -1))) }

internal val Res.drawable.ic_bell_ringing_16: DrawableResource by lazy { DrawableResource("drawable:ic_bell_ringing_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing_16.xml", -1, -1))) }

internal val Res.drawable.ic_bell_ringing_32: DrawableResource by lazy { DrawableResource("drawable:ic_bell_ringing_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing_32.xml", -1, -1))) }

/**
 * ic_bell_ringing_fill sorts after ic_bell_ringing_32 because '3' (51) comes before 'f' (102) at
 * the first character where the names differ.
 */
internal val Res.drawable.ic_bell_ringing_fill: DrawableResource by lazy { DrawableResource("drawable:ic_bell_ringing_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing_fill.xml", -1, -1))) }

internal val Res.drawable.ic_bell_ringing_fill_16: DrawableResource by lazy { DrawableResource("drawable:ic_bell_ringing_fill_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_bell_ringing_fill_16.xml", -1, -1))) }

/**
 * ic_book precedes ic_book_open_text_32, which precedes ic_bookmark. A name that is a prefix of
 * another sorts first, and '_' (95) sorts before 'm' (109).
 */
internal val Res.drawable.ic_book: DrawableResource by lazy { DrawableResource("drawable:ic_book", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_book.xml", -1, -1))) }

internal val Res.drawable.ic_book_open_text_32: DrawableResource by lazy { DrawableResource("drawable:ic_book_open_text_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_book_open_text_32.xml", -1, -1))) }

internal val Res.drawable.ic_bookmark: DrawableResource by lazy { DrawableResource("drawable:ic_bookmark", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_bookmark.xml", -1, -1))) }

/**
 * Reading ic_bookmark_fill does not build ic_bookmark or ic_bookmark_fill_32, because each has its
 * own delegate.
 */
internal val Res.drawable.ic_bookmark_fill: DrawableResource by lazy { DrawableResource("drawable:ic_bookmark_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_bookmark_fill.xml", -1, -1))) }

internal val Res.drawable.ic_bookmark_fill_32: DrawableResource by lazy { DrawableResource("drawable:ic_bookmark_fill_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_bookmark_fill_32.xml", -1, -1))) }

internal val Res.drawable.ic_bookmark_simple_32: DrawableResource by lazy { DrawableResource("drawable:ic_bookmark_simple_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_bookmark_simple_32.xml", -1, -1))) }

/**
 * A DrawableResource built here is a value handed to loaders. This property never parses the XML,
 * so a malformed asset is reported only when a loader reads it.
 */
internal val Res.drawable.ic_broken_image_fill: DrawableResource by lazy { DrawableResource("drawable:ic_broken_image_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_broken_image_fill.xml", -1, -1))) }

internal val Res.drawable.ic_broken_image_fill_16: DrawableResource by lazy { DrawableResource("drawable:ic_broken_image_fill_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_broken_image_fill_16.xml", -1, -1))) }

/**
 * ic_cafe_02_fill sorts before ic_cafe_fill because the digit '0' (48) precedes 'f' (102).
 */
internal val Res.drawable.ic_cafe_02_fill: DrawableResource by lazy { DrawableResource("drawable:ic_cafe_02_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cafe_02_fill.xml", -1, -1))) }

internal val Res.drawable.ic_cafe_fill: DrawableResource by lazy { DrawableResource("drawable:ic_cafe_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cafe_fill.xml", -1, -1))) }

internal val Res.drawable.ic_cafe_fill_16: DrawableResource by lazy { DrawableResource("drawable:ic_cafe_fill_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cafe_fill_16.xml", -1, -1))) }

/**
 * The five ic_calendar entries are independent declarations. Removing one leaves the others
 * untouched, but every reader of the removed property fails to compile.
 */
internal val Res.drawable.ic_calendar: DrawableResource by lazy { DrawableResource("drawable:ic_calendar", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar.xml", -1, -1))) }

internal val Res.drawable.ic_calendar_16: DrawableResource by lazy { DrawableResource("drawable:ic_calendar_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar_16.xml", -1, -1))) }

internal val Res.drawable.ic_calendar_dots_32: DrawableResource by lazy { DrawableResource("drawable:ic_calendar_dots_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar_dots_32.xml", -1, -1))) }

internal val Res.drawable.ic_calendar_fill: DrawableResource by lazy { DrawableResource("drawable:ic_calendar_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar_fill.xml", -1, -1))) }

internal val Res.drawable.ic_calendar_fill_16: DrawableResource by lazy { DrawableResource("drawable:ic_calendar_fill_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_calendar_fill_16.xml", -1, -1))) }

internal val Res.drawable.ic_call: DrawableResource by lazy { DrawableResource("drawable:ic_call", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_call.xml", -1, -1))) }

/**
 * ic_call_fill1_16 sits before ic_call_fill_16 because '1' (49) sorts ahead of '_' (95). Its key
 * and file stem spell the name exactly as the property does.
 */
internal val Res.drawable.ic_call_fill1_16: DrawableResource by lazy { DrawableResource("drawable:ic_call_fill1_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_call_fill1_16.xml", -1, -1))) }

internal val Res.drawable.ic_call_fill_16: DrawableResource by lazy { DrawableResource("drawable:ic_call_fill_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_call_fill_16.xml", -1, -1))) }

internal val Res.drawable.ic_cancel: DrawableResource by lazy { DrawableResource("drawable:ic_cancel", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cancel.xml", -1, -1))) }

internal val Res.drawable.ic_cancel_fill: DrawableResource by lazy { DrawableResource("drawable:ic_cancel_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cancel_fill.xml", -1, -1))) }

/**
 * ic_cancel_fill_32 follows ic_cancel_fill because it is longer and shares the whole shorter name
 * as its prefix.
 */
internal val Res.drawable.ic_cancel_fill_32: DrawableResource by lazy { DrawableResource("drawable:ic_cancel_fill_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cancel_fill_32.xml", -1, -1))) }

/**
 * The four ic_cards_star entries each resolve to one fixed file. Swapping an asset means editing
 * only the path literal of the entry in question.
 */
internal val Res.drawable.ic_cards_star: DrawableResource by lazy { DrawableResource("drawable:ic_cards_star", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cards_star.xml", -1, -1))) }

internal val Res.drawable.ic_cards_star_16: DrawableResource by lazy { DrawableResource("drawable:ic_cards_star_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cards_star_16.xml", -1, -1))) }

internal val Res.drawable.ic_cards_star_fill: DrawableResource by lazy { DrawableResource("drawable:ic_cards_star_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cards_star_fill.xml", -1, -1))) }

internal val Res.drawable.ic_cards_star_fill_16: DrawableResource by lazy { DrawableResource("drawable:ic_cards_star_fill_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_cards_star_fill_16.xml", -1, -1))) }

/**
 * All six ic_caret_ entries end in _32, and this file has no caret property without that suffix.
 */
internal val Res.drawable.ic_caret_down_small_32: DrawableResource by lazy { DrawableResource("drawable:ic_caret_down_small_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_down_small_32.xml", -1, -1))) }

internal val Res.drawable.ic_caret_left_32: DrawableResource by lazy { DrawableResource("drawable:ic_caret_left_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_left_32.xml", -1, -1))) }

internal val Res.drawable.ic_caret_left_small_32: DrawableResource by lazy { DrawableResource("drawable:ic_caret_left_small_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_left_small_32.xml", -1, -1))) }

internal val Res.drawable.ic_caret_right_32: DrawableResource by lazy { DrawableResource("drawable:ic_caret_right_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_right_32.xml", -1, -1))) }

internal val Res.drawable.ic_caret_right_small_32: DrawableResource by lazy { DrawableResource("drawable:ic_caret_right_small_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_right_small_32.xml", -1, -1))) }

internal val Res.drawable.ic_caret_up_small_32: DrawableResource by lazy { DrawableResource("drawable:ic_caret_up_small_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_caret_up_small_32.xml", -1, -1))) }

/**
 * The chat entries run in byte order: ic_chat, then _16 and _32 (digits 49 and 51), then _circle
 * and _fill ('c' 99 before 'f' 102), then ic_chats.
 */
internal val Res.drawable.ic_chat: DrawableResource by lazy { DrawableResource("drawable:ic_chat", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chat.xml", -1, -1))) }

internal val Res.drawable.ic_chat_16: DrawableResource by lazy { DrawableResource("drawable:ic_chat_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_16.xml", -1, -1))) }

internal val Res.drawable.ic_chat_32: DrawableResource by lazy { DrawableResource("drawable:ic_chat_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_32.xml", -1, -1))) }

/**
 * ic_chat_circle follows ic_chat_32 because 'c' (99) sorts after '3' (51). ic_chat_circle_32 then
 * follows it as the longer name with the same prefix.
 */
internal val Res.drawable.ic_chat_circle: DrawableResource by lazy { DrawableResource("drawable:ic_chat_circle", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_circle.xml", -1, -1))) }

internal val Res.drawable.ic_chat_circle_32: DrawableResource by lazy { DrawableResource("drawable:ic_chat_circle_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_circle_32.xml", -1, -1))) }

internal val Res.drawable.ic_chat_circle_fill: DrawableResource by lazy { DrawableResource("drawable:ic_chat_circle_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_circle_fill.xml", -1, -1))) }

internal val Res.drawable.ic_chat_fill: DrawableResource by lazy { DrawableResource("drawable:ic_chat_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_fill.xml", -1, -1))) }

internal val Res.drawable.ic_chat_fill_16: DrawableResource by lazy { DrawableResource("drawable:ic_chat_fill_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chat_fill_16.xml", -1, -1))) }

internal val Res.drawable.ic_chats: DrawableResource by lazy { DrawableResource("drawable:ic_chats", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chats.xml", -1, -1))) }

internal val Res.drawable.ic_chats_32: DrawableResource by lazy { DrawableResource("drawable:ic_chats_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chats_32.xml", -1, -1))) }

/**
 * The ten entries from ic_check through ic_check_fill_32 all precede ic_checks_32, because after
 * "ic_check" the '_' (95) sorts before 's' (115).
 */
internal val Res.drawable.ic_check: DrawableResource by lazy { DrawableResource("drawable:ic_check", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check.xml", -1, -1))) }

internal val Res.drawable.ic_check_16: DrawableResource by lazy { DrawableResource("drawable:ic_check_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check_16.xml", -1, -1))) }

internal val Res.drawable.ic_check_32: DrawableResource by lazy { DrawableResource("drawable:ic_check_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check_32.xml", -1, -1))) }

internal val Res.drawable.ic_check_circle: DrawableResource by lazy { DrawableResource("drawable:ic_check_circle", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle.xml", -1, -1))) }

internal val Res.drawable.ic_check_circle_16: DrawableResource by lazy { DrawableResource("drawable:ic_check_circle_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_16.xml", -1, -1))) }

internal val Res.drawable.ic_check_circle_32: DrawableResource by lazy { DrawableResource("drawable:ic_check_circle_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_32.xml", -1, -1))) }

/**
 * ic_check_circle_fill and its sized forms come after ic_check_circle_32 because '3' (51) sorts
 * before 'f' (102).
 */
internal val Res.drawable.ic_check_circle_fill: DrawableResource by lazy { DrawableResource("drawable:ic_check_circle_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_fill.xml", -1, -1))) }

internal val Res.drawable.ic_check_circle_fill_16: DrawableResource by lazy { DrawableResource("drawable:ic_check_circle_fill_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_fill_16.xml", -1, -1))) }

internal val Res.drawable.ic_check_circle_fill_32: DrawableResource by lazy { DrawableResource("drawable:ic_check_circle_fill_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check_circle_fill_32.xml", -1, -1))) }

internal val Res.drawable.ic_check_fill_32: DrawableResource by lazy { DrawableResource("drawable:ic_check_fill_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_check_fill_32.xml", -1, -1))) }

internal val Res.drawable.ic_checks_32: DrawableResource by lazy { DrawableResource("drawable:ic_checks_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_checks_32.xml", -1, -1))) }

/**
 * The chevron entries come in unsized and _16 forms, each with its own file. This file does not
 * derive one direction from the other.
 */
internal val Res.drawable.ic_chevron_left: DrawableResource by lazy { DrawableResource("drawable:ic_chevron_left", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chevron_left.xml", -1, -1))) }

internal val Res.drawable.ic_chevron_left_16: DrawableResource by lazy { DrawableResource("drawable:ic_chevron_left_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chevron_left_16.xml", -1, -1))) }

internal val Res.drawable.ic_chevron_right: DrawableResource by lazy { DrawableResource("drawable:ic_chevron_right", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chevron_right.xml", -1, -1))) }

internal val Res.drawable.ic_chevron_right_16: DrawableResource by lazy { DrawableResource("drawable:ic_chevron_right_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_chevron_right_16.xml", -1, -1))) }

/**
 * ic_circle_32 and ic_circle_notch_32 have no unsized counterpart here. Their keys end in _32 just
 * as their file stems do.
 */
internal val Res.drawable.ic_circle_32: DrawableResource by lazy { DrawableResource("drawable:ic_circle_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_circle_32.xml", -1, -1))) }

internal val Res.drawable.ic_circle_notch_32: DrawableResource by lazy { DrawableResource("drawable:ic_circle_notch_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_circle_notch_32.xml", -1, -1))) }

/**
 * ic_clock_counter_clockwise_32 falls between ic_clock and ic_clock_fill because 'c' (99) sorts
 * before 'f' (102).
 */
internal val Res.drawable.ic_clock: DrawableResource by lazy { DrawableResource("drawable:ic_clock", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_clock.xml", -1, -1))) }

internal val Res.drawable.ic_clock_counter_clockwise_32: DrawableResource by lazy { DrawableResource("drawable:ic_clock_counter_clockwise_32", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_clock_counter_clockwise_32.xml", -1, -1))) }

internal val Res.drawable.ic_clock_fill: DrawableResource by lazy { DrawableResource("drawable:ic_clock_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_clock_fill.xml", -1, -1))) }

/**
 * ic_close and ic_close_16 follow the clock entries because "clo" then 's' (115) sorts after "clo"
 * then 'c' (99).
 */
internal val Res.drawable.ic_close: DrawableResource by lazy { DrawableResource("drawable:ic_close", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_close.xml", -1, -1))) }

internal val Res.drawable.ic_close_16: DrawableResource by lazy { DrawableResource("drawable:ic_close_16", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_close_16.xml", -1, -1))) }

/**
 * ic_copy, ic_copy_fill and ic_copy_simple are cached separately. Reading one leaves the other two
 * unbuilt.
 */
internal val Res.drawable.ic_copy: DrawableResource by lazy { DrawableResource("drawable:ic_copy", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_copy.xml", -1, -1))) }

internal val Res.drawable.ic_copy_fill: DrawableResource by lazy { DrawableResource("drawable:ic_copy_fill", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_copy_fill.xml", -1, -1))) }

internal val Res.drawable.ic_copy_simple: DrawableResource by lazy { DrawableResource("drawable:ic_copy_simple", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_copy_simple.xml", -1, -1))) }

/**
 * ic_credit points at an .xml file like every entry above it. The next entry is the only one in
 * this file whose path does not end in .xml.
 */
internal val Res.drawable.ic_credit: DrawableResource by lazy { DrawableResource("drawable:ic_credit", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_credit.xml", -1, -1))) }

/**
 * The path ends in .png while the key "drawable:ic_credit_error" carries no extension, so changing
 * the asset's format changes only this path string. The library chooses how to decode an item from
 * its path extension, so this item is decoded as a bitmap rather than a vector.
 */
internal val Res.drawable.ic_credit_error: DrawableResource by lazy { DrawableResource("drawable:ic_credit_error", setOf(ResourceItem(emptySet(), "composeResources/com.syverix.icons.resources/drawable/ic_credit_error.png", -1, -1))) }
