/*
 * Declares one lazily built StringResource per text key, each as an extension property on
 * Res.string, mapping the key to byte ranges in five .cvr files: a default one under values and
 * four picked by the language qualifiers el, mn, ru and tg. Each property pairs the id "string:"
 * plus the key with a set of ResourceItem entries giving path, byte offset and byte length. The
 * Compose resources library uses the item whose language matches the current locale and falls back
 * to the item with an empty qualifier set. Within each file the entries follow alphabetical key
 * order, and every next offset equals the previous offset plus its size plus one.
 */
package com.syverix.advertreviews.ui.resources

import kotlin.lazy
import org.jetbrains.compose.resources.StringResource

/**
 * lazy uses Kotlin's default synchronized mode, so the StringResource is built once, on the first
 * read from any thread, and the same instance is returned afterwards; building it only records
 * locations and reads no text.
 */
val Res.string.reaction_back: StringResource by lazy {
      // The id is "string:" followed by the key, and the key equals the property name, as in every
      // property here. The first entry in each file starts at offset 10; in the default file 10
      // plus size 29 gives 39, and reaction_cancel_keep starts at 40, one byte later.
      org.jetbrains.compose.resources.StringResource("string:reaction_back", "reaction_back", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 10, 33),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 10, 37),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 10, 37),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 10, 41),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 10, 29)
      ))
  }

/**
 * Its offsets depend on reaction_back's sizes: in values-el 10 + 33 = 43, so this entry starts at
 * 44; changing the length of an earlier text shifts every later offset in that file.
 */
val Res.string.reaction_cancel_keep: StringResource by lazy {
      // Sizes differ per language for the same key, from 44 bytes in the default file to 84 in
      // values-el, so each item's range must match its own file and cannot be copied across
      // languages.
      org.jetbrains.compose.resources.StringResource("string:reaction_cancel_keep", "reaction_cancel_keep", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 44, 84),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 48, 60),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 48, 56),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 52, 56),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 40, 44)
      ))
  }

/**
 * In values-mn the previous entry gives 48 + 60 + 1 = 109, while in values-ru 48 + 56 + 1 = 105,
 * so the same key lands at different offsets in each file.
 */
val Res.string.reaction_cancel_leave: StringResource by lazy {
      // values-el, values-mn and values-ru all give this entry 45 bytes, while values-tg gives 53
      // and the default file 37.
      org.jetbrains.compose.resources.StringResource("string:reaction_cancel_leave", "reaction_cancel_leave", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 129, 45),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 109, 45),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 105, 45),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 109, 53),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 85, 37)
      ))
  }

/**
 * Sizes here are 160 bytes in values-el and 152 in values-ru against 96 in the default file; since
 * the read covers exactly offset to offset plus size, a wrong size either stops short of this text
 * or runs into the next key.
 */
val Res.string.reaction_cancel_text: StringResource by lazy {
      // In values-tg the prior entry gives 109 + 53 + 1 = 163, and this entry's 148 bytes put the
      // next key at 163 + 148 + 1 = 312.
      org.jetbrains.compose.resources.StringResource("string:reaction_cancel_text", "reaction_cancel_text", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 175, 160),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 155, 128),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 151, 152),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 163, 148),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 123, 96)
      ))
  }

/**
 * The title entry follows the text entry in each file: in values-ru 151 + 152 + 1 = 304, where
 * this 77-byte entry starts.
 */
val Res.string.reaction_cancel_title: StringResource by lazy {
      // Every set here holds exactly five items, one per language file plus the default; a new
      // language needs its own ResourceItem in each of the 24 properties, or locales of that
      // language fall back to the default text for the keys that lack it.
      org.jetbrains.compose.resources.StringResource("string:reaction_cancel_title", "reaction_cancel_title", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 336, 73),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 284, 73),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 304, 77),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 312, 89),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 220, 49)
      ))
  }

/**
 * In values-mn this entry is 126 bytes from 358 (284 + 73 + 1), far longer than the 90 bytes in
 * values-ru, so lengths cannot be inferred from one language.
 */
val Res.string.reaction_complaint_placeholder: StringResource by lazy {
      // Each item's path and qualifier point at the same language: values-el with "el", values-mn
      // with "mn", and so on, while the plain values path pairs with the empty set.
      org.jetbrains.compose.resources.StringResource("string:reaction_complaint_placeholder", "reaction_complaint_placeholder", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 410, 94),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 358, 126),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 382, 90),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 402, 98),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 270, 74)
      ))
  }

/**
 * In values-el 410 + 94 + 1 = 505, where this 151-byte entry starts; the default file has it at
 * 345 for 91 bytes.
 */
val Res.string.reaction_complaint_sent: StringResource by lazy {
      // Because one key resolves from five separate ranges, editing one language's text changes
      // only that file's offsets and leaves the other four files' ranges as they are.
      org.jetbrains.compose.resources.StringResource("string:reaction_complaint_sent", "reaction_complaint_sent", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 505, 151),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 485, 127),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 473, 135),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 501, 163),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 345, 91)
      ))
  }

/**
 * This entry and reaction_reply_subtitle share the largest values-el size here, 175 bytes; at 657
 * + 175 + 1 = 833 the next key, reaction_complaint_title, begins.
 */
val Res.string.reaction_complaint_subtitle: StringResource by lazy {
      // In values-tg 501 + 163 + 1 = 665 starts this item and 665 + 151 + 1 = 817 starts the next,
      // so adding or removing bytes here moves every later values-tg offset.
      org.jetbrains.compose.resources.StringResource("string:reaction_complaint_subtitle", "reaction_complaint_subtitle", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 657, 175),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 613, 139),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 609, 159),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 665, 151),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 437, 103)
      ))
  }

/**
 * In the default file 437 + 103 + 1 = 541 is this entry's offset; with 52 bytes it puts the next
 * key at 594.
 */
val Res.string.reaction_complaint_title: StringResource by lazy {
      // values-tg reaches the next key at 817 + 92 + 1 = 910, the same offset that key has in
      // values-el, where it comes from a different chain, 833 + 76 + 1.
      org.jetbrains.compose.resources.StringResource("string:reaction_complaint_title", "reaction_complaint_title", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 833, 76),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 753, 96),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 769, 88),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 817, 92),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 541, 52)
      ))
  }

/**
 * This is the largest entry in values-mn, values-ru and values-tg, 169, 181 and 189 bytes, so a
 * size error here moves a large span of the following offsets.
 */
val Res.string.reaction_connection_error: StringResource by lazy {
      // The default offset 594 follows 541 + 52 + 1; the default item is the one with setOf() as
      // qualifiers, the only item a locale outside el, mn, ru and tg can match.
      org.jetbrains.compose.resources.StringResource("string:reaction_connection_error", "reaction_connection_error", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 910, 173),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 850, 169),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 858, 181),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 910, 189),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 594, 113)
      ))
  }

/**
 * In values-ru 858 + 181 + 1 = 1040 starts this 51-byte entry; values-el, values-mn and values-ru
 * all give it 51 bytes while values-tg gives 43.
 */
val Res.string.reaction_menu_title: StringResource by lazy {
      // The lazy block never touches the Res.string receiver, so the property yields the single
      // instance built on first access no matter how it is reached.
      org.jetbrains.compose.resources.StringResource("string:reaction_menu_title", "reaction_menu_title", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1084, 51),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1020, 51),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1040, 51),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1100, 43),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 708, 39)
      ))
  }

/**
 * In values-el this entry starts at 1084 + 51 + 1 = 1136 and spans 94 bytes, the same size as
 * reaction_complaint_placeholder there, at a different offset.
 */
val Res.string.reaction_reply_placeholder: StringResource by lazy {
      // The default item sits at 748 with 62 bytes (708 + 39 + 1); the five items never collapse
      // in the set, since each has a different path.
      org.jetbrains.compose.resources.StringResource("string:reaction_reply_placeholder", "reaction_reply_placeholder", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1136, 94),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1072, 82),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1092, 70),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1144, 86),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 748, 62)
      ))
  }

/**
 * values-el reaches 1136 + 94 + 1 = 1231, values-tg reaches the same 1231 through 1144 + 86 + 1,
 * and values-ru gives 1092 + 70 + 1 = 1163.
 */
val Res.string.reaction_reply_sent: StringResource by lazy {
      // values-ru holds 67 bytes here against 107 in values-el; updating one language's text means
      // recomputing that size and shifting every later offset in that one file by the difference.
      org.jetbrains.compose.resources.StringResource("string:reaction_reply_sent", "reaction_reply_sent", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1231, 107),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1155, 103),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1163, 67),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1231, 79),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 811, 67)
      ))
  }

/**
 * In values-ru this starts at 1163 + 67 + 1 = 1231, and 1231 + 151 + 1 = 1383 is where
 * reaction_reply_title begins.
 */
val Res.string.reaction_reply_subtitle: StringResource by lazy {
      // It ties for the largest values-el size, 175 bytes from 1339, and is the largest default
      // entry, 115 bytes from 879.
      org.jetbrains.compose.resources.StringResource("string:reaction_reply_subtitle", "reaction_reply_subtitle", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1339, 175),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1259, 151),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1231, 151),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1311, 163),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 879, 115)
      ))
  }

/**
 * In values-mn 1259 + 151 + 1 = 1411 starts this 80-byte entry, and 1411 + 80 + 1 = 1492 starts
 * reaction_send.
 */
val Res.string.reaction_reply_title: StringResource by lazy {
      // The default item sits at 995 with 48 bytes, and 995 + 48 + 1 = 1044 is where reaction_send
      // starts.
      org.jetbrains.compose.resources.StringResource("string:reaction_reply_title", "reaction_reply_title", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1515, 84),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1411, 80),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1383, 72),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1475, 80),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 995, 48)
      ))
  }

/**
 * Alphabetical order puts reaction_send between reaction_reply_title and reaction_too_long, and
 * the offsets follow it: in values-el 1515 + 84 + 1 = 1600.
 */
val Res.string.reaction_send: StringResource by lazy {
      // At 29 bytes in the default file it ties with reaction_back and reviews_retry for the
      // smallest entry; even short entries keep the one-byte step before the next offset.
      org.jetbrains.compose.resources.StringResource("string:reaction_send", "reaction_send", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1600, 45),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1492, 37),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1456, 45),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1556, 49),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 1044, 29)
      ))
  }

/**
 * Last of the reaction_ keys; in values-tg it starts at 1556 + 49 + 1 = 1606 and takes 129 bytes.
 */
val Res.string.reaction_too_long: StringResource by lazy {
      // The default file reaches this key at 1044 + 29 + 1 = 1074 with 85 bytes, so
      // reviews_apply_sorting begins at 1160.
      org.jetbrains.compose.resources.StringResource("string:reaction_too_long", "reaction_too_long", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1646, 145),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1530, 113),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1502, 133),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1606, 129),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 1074, 85)
      ))
  }

/**
 * First of the reviews_ keys, after every reaction_ key because "reac" sorts before "revi": in
 * values-el 1646 + 145 + 1 = 1792.
 */
val Res.string.reviews_apply_sorting: StringResource by lazy {
      // values-el, values-mn and values-ru each give this entry 81 bytes, but values-tg gives 93
      // from 1736 (1606 + 129 + 1), so matching sizes across languages are not a rule.
      org.jetbrains.compose.resources.StringResource("string:reviews_apply_sorting", "reviews_apply_sorting", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1792, 81),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1644, 81),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1636, 81),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1736, 93),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 1160, 49)
      ))
  }

/**
 * In values-ru 1636 + 81 + 1 = 1718 starts this 61-byte entry; values-tg also uses 61 bytes here,
 * from 1830.
 */
val Res.string.reviews_empty: StringResource by lazy {
      // The default item sits at 1210 (1160 + 49 + 1) with 41 bytes and is only used for locales
      // none of the four language items match.
      org.jetbrains.compose.resources.StringResource("string:reviews_empty", "reviews_empty", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1874, 101),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1726, 85),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1718, 61),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1830, 61),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 1210, 41)
      ))
  }

/**
 * values-el, values-ru and values-tg all use 141 bytes here, from 1976, 1780 and 1892, while
 * values-mn uses 129 from 1812.
 */
val Res.string.reviews_error: StringResource by lazy {
      // In the default file 1252 + 77 + 1 = 1330 leads to the next key; each range belongs to the
      // file its path names, so a range valid in one language's file may land mid-entry in
      // another.
      org.jetbrains.compose.resources.StringResource("string:reviews_error", "reviews_error", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 1976, 141),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1812, 129),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1780, 141),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 1892, 141),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 1252, 77)
      ))
  }

/**
 * Sorting is by characters, so "reviews_reaction" comes before "reviews_retry" because "rea"
 * precedes "ret", and its offsets sit between those of reviews_error and reviews_retry.
 */
val Res.string.reviews_reaction_menu_content_description: StringResource by lazy {
      // In values-mn 1812 + 129 + 1 = 1942 starts 101 bytes; in values-tg 1892 + 141 + 1 = 2034
      // starts 89 bytes.
      org.jetbrains.compose.resources.StringResource("string:reviews_reaction_menu_content_description", "reviews_reaction_menu_content_description", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 2118, 97),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 1942, 101),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 1922, 97),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 2034, 89),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 1330, 69)
      ))
  }

/**
 * In values-ru 1922 + 97 + 1 = 2020, where this 45-byte entry starts.
 */
val Res.string.reviews_retry: StringResource by lazy {
      // The default item sits at 1400 with 29 bytes, following 1330 + 69 + 1; values-el and
      // values-mn give 57 bytes each.
      org.jetbrains.compose.resources.StringResource("string:reviews_retry", "reviews_retry", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 2216, 57),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 2044, 57),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 2020, 45),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 2124, 65),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 1400, 29)
      ))
  }

/**
 * In values-tg 2124 + 65 + 1 = 2190 starts 73 bytes; in values-el 2216 + 57 + 1 = 2274 starts 57.
 */
val Res.string.reviews_show_more: StringResource by lazy {
      // The default file has 1400 + 29 + 1 = 1430 with 37 bytes, followed by reviews_sort_title at
      // 1468.
      org.jetbrains.compose.resources.StringResource("string:reviews_show_more", "reviews_show_more", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 2274, 57),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 2102, 57),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 2066, 57),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 2190, 73),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 1430, 37)
      ))
  }

/**
 * Last key in alphabetical order, so its range has the highest offset among these keys in each
 * file: values-el 2332 to 2397, values-mn 2160 to 2209, values-ru 2124 to 2185, values-tg 2264 to
 * 2345, default 1468 to 1505.
 */
val Res.string.reviews_sort_title: StringResource by lazy {
      // The five offsets differ because each file's earlier entries add up to different lengths; a
      // key added before this one in sort order moves this range in every file that gains text.
      org.jetbrains.compose.resources.StringResource("string:reviews_sort_title", "reviews_sort_title", setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 2332, 66),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 2160, 50),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 2124, 62),
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 2264, 82),
          org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 1468, 38)
      ))
  }
