/*
 * Declares localized string resources for the Compose Multiplatform resource system. Each property
 * lazily builds a StringResource whose items point into per-language .cvr files for Greek,
 * Mongolian, Russian and Tajik, plus a default file with no qualifier.
 */
package com.syverix.publishpromo.ui.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * by lazy builds the StringResource on first read and returns the same instance afterwards. The
 * library falls back to the item with no qualifiers when the current language matches none of the
 * others.
 */
val Res.string.publish_promo_free_exit_fallback: StringResource by lazy {
      // The last two arguments of each ResourceItem are the byte offset and the length of the
      // entry inside its .cvr file; this string starts at offset 10 in every file.
      StringResource("string:publish_promo_free_exit_fallback", "publish_promo_free_exit_fallback", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.publishpromo.ui.resources/values-el/strings.commonMain.cvr", 10, 96),
          ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.publishpromo.ui.resources/values-mn/strings.commonMain.cvr", 10, 72),
          ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.publishpromo.ui.resources/values-ru/strings.commonMain.cvr", 10, 92),
          ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.publishpromo.ui.resources/values-tg/strings.commonMain.cvr", 10, 84),
          ResourceItem(setOf(), "composeResources/com.syverix.publishpromo.ui.resources/values/strings.commonMain.cvr", 10, 56),
      ))
    }

val Res.string.publish_promo_payment_failed: StringResource by lazy {
      // Each offset here starts one byte after the end of the previous entry. In the default file
      // 10 + 56 = 66, so this entry starts at 67; in the el file 10 + 96 + 1 = 107.
      StringResource("string:publish_promo_payment_failed", "publish_promo_payment_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.publishpromo.ui.resources/values-el/strings.commonMain.cvr", 107, 120),
          ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.publishpromo.ui.resources/values-mn/strings.commonMain.cvr", 83, 144),
          ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.publishpromo.ui.resources/values-ru/strings.commonMain.cvr", 103, 128),
          ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.publishpromo.ui.resources/values-tg/strings.commonMain.cvr", 95, 148),
          ResourceItem(setOf(), "composeResources/com.syverix.publishpromo.ui.resources/values/strings.commonMain.cvr", 67, 80),
      ))
    }
