/*
 * Declares localized string descriptors for the Compose Multiplatform resources library, one per
 * key, each exposed as an extension property on Res.string. Every key pairs a private lazily built
 * StringResource with a public getter that returns that cached instance, so a descriptor is
 * created on first read and reused afterwards. Each descriptor lists five variants: el, mn, ru and
 * tg language variants plus one with an empty qualifier set, which the library uses when no
 * language qualifier matches. The two numbers in each entry are the library's offset and size
 * inside the named .cvr file, so they must agree with the compiled files.
 */
package com.syverix.carsmultiselect.ui.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's lazy uses synchronized initialization by default, so this StringResource is built at
 * most once even if first read from several threads. The id must be "string:" followed by the key,
 * as here. In the default file this entry starts at 61, and the next entry by offset starts at 61
 * + 42 + 1 = 104.
 */
private val cars_ms_all_brands_lazy: StringResource by lazy {
      StringResource("string:cars_ms_all_brands", "cars_ms_all_brands", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 81, 62),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 65, 46),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 69, 50),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 81, 62),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 61, 42)
      ))
  }

/**
 * Each read returns the same cached descriptor instead of building a new one, so reading it often,
 * for example during recomposition, costs nothing beyond the first read.
 */
val Res.string.cars_ms_all_brands: StringResource
  get() = cars_ms_all_brands_lazy

/**
 * This entry sits at offset 10 in all five files, the lowest offset of any entry shown. The
 * entries that follow it line up with it: in el, 10 + 70 + 1 = 81, which is where
 * cars_ms_all_brands starts in that file. The same holds for mn (10 + 54 + 1 = 65) and for ru (10
 * + 58 + 1 = 69).
 */
private val cars_ms_all_brands_section_lazy: StringResource by lazy {
      StringResource("string:cars_ms_all_brands_section", "cars_ms_all_brands_section", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 10, 70),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 10, 54),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 10, 58),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 10, 70),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 10, 50)
      ))
  }

/**
 * Renaming this property breaks every caller that reads it through Res.string. The key string
 * inside the descriptor is a separate value and does not change with the property name.
 */
val Res.string.cars_ms_all_brands_section: StringResource
  get() = cars_ms_all_brands_section_lazy

/**
 * The offsets follow on from cars_ms_all_brands in each file. In el, 81 + 62 + 1 = 144, and in the
 * default file, 61 + 42 + 1 = 104.
 */
private val cars_ms_all_models_section_lazy: StringResource by lazy {
      StringResource("string:cars_ms_all_models_section", "cars_ms_all_models_section", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 144, 70),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 112, 62),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 120, 62),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 144, 70),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 104, 50)
      ))
  }

/**
 * Returns the cached descriptor. Callers pass it to the library's string lookup, which picks the
 * variant whose qualifiers match the current environment.
 */
val Res.string.cars_ms_all_models_section: StringResource
  get() = cars_ms_all_models_section_lazy

/**
 * In every file this entry comes after cars_ms_apply_count, even though its key sorts first.
 * Default: 155 + 39 + 1 = 195. El: 215 + 55 + 1 = 271. The tg variant is larger than the others
 * here (53 against 45).
 */
private val cars_ms_apply_lazy: StringResource by lazy {
      StringResource("string:cars_ms_apply", "cars_ms_apply", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 271, 45),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 227, 45),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 247, 45),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 263, 53),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 195, 29)
      ))
  }

/**
 * Same cached-getter pattern as the other keys. The text comes from the file for the matching
 * language, or from the default file.
 */
val Res.string.cars_ms_apply: StringResource
  get() = cars_ms_apply_lazy

/**
 * Default offset 155 follows cars_ms_all_models_section: 104 + 50 + 1 = 155. Ru follows the same
 * way: 120 + 62 + 1 = 183.
 */
private val cars_ms_apply_count_lazy: StringResource by lazy {
      StringResource("string:cars_ms_apply_count", "cars_ms_apply_count", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 215, 55),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 175, 51),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 183, 63),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 215, 47),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 155, 39)
      ))
  }

/**
 * Returns the single lazily built instance. Whatever the text needs at display time is resolved by
 * the library, not here.
 */
val Res.string.cars_ms_apply_count: StringResource
  get() = cars_ms_apply_count_lazy

/**
 * Follows cars_ms_apply in each file. Default: 195 + 29 + 1 = 225. Tg: 263 + 53 + 1 = 317.
 */
private val cars_ms_brand_title_lazy: StringResource by lazy {
      StringResource("string:cars_ms_brand_title", "cars_ms_brand_title", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 317, 43),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 273, 39),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 293, 43),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 317, 47),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 225, 35)
      ))
  }

val Res.string.cars_ms_brand_title: StringResource
  get() = cars_ms_brand_title_lazy

/**
 * In el, 317 + 43 + 1 = 361 after cars_ms_brand_title. In tg, 317 + 47 + 1 = 365, so the same key
 * can sit at different offsets in different language files.
 */
private val cars_ms_empty_lazy: StringResource by lazy {
      StringResource("string:cars_ms_empty", "cars_ms_empty", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 361, 69),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 313, 57),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 337, 65),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 365, 57),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 261, 41)
      ))
  }

/**
 * Cached getter. If the environment's language is none of el, mn, ru or tg, the variant with the
 * empty qualifier set is used.
 */
val Res.string.cars_ms_empty: StringResource
  get() = cars_ms_empty_lazy

/**
 * The tg variant here is the largest in this descriptor (117). Its start follows cars_ms_empty:
 * 365 + 57 + 1 = 423. In the default file, 261 + 41 + 1 = 303.
 */
private val cars_ms_error_description_lazy: StringResource by lazy {
      StringResource("string:cars_ms_error_description", "cars_ms_error_description", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 431, 93),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 371, 93),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 403, 77),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 423, 117),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 303, 65)
      ))
  }

/**
 * Returns the cached descriptor. Adding a language means adding both a qualified entry to this set
 * and a matching values-xx file with consistent offsets.
 */
val Res.string.cars_ms_error_description: StringResource
  get() = cars_ms_error_description_lazy

/**
 * Starts after cars_ms_error_description. Tg: 423 + 117 + 1 = 541. Ru: 403 + 77 + 1 = 481.
 * Default: 303 + 65 + 1 = 369.
 */
private val cars_ms_error_retry_lazy: StringResource by lazy {
      StringResource("string:cars_ms_error_retry", "cars_ms_error_retry", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 525, 63),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 465, 63),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 481, 51),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 541, 71),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 369, 39)
      ))
  }

/**
 * Same pattern: the private lazy field is read through this public extension getter only.
 */
val Res.string.cars_ms_error_retry: StringResource
  get() = cars_ms_error_retry_lazy

/**
 * Follows cars_ms_error_retry. Ru: 481 + 51 + 1 = 533. El: 525 + 63 + 1 = 589. Mn: 465 + 63 + 1 =
 * 529.
 */
private val cars_ms_error_title_lazy: StringResource by lazy {
      StringResource("string:cars_ms_error_title", "cars_ms_error_title", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 589, 67),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 529, 59),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 533, 75),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 613, 63),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 409, 55)
      ))
  }

/**
 * Cached getter. The key inside the descriptor is what ties this entry to its text in the
 * generated files.
 */
val Res.string.cars_ms_error_title: StringResource
  get() = cars_ms_error_title_lazy

/**
 * Has the largest size in each file shown (129 in el and tg, 125 in mn, 113 in ru, 93 in default).
 * El start: 589 + 67 + 1 = 657.
 */
private val cars_ms_limit_reached_lazy: StringResource by lazy {
      StringResource("string:cars_ms_limit_reached", "cars_ms_limit_reached", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 657, 129),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 589, 125),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 609, 113),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 677, 129),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 465, 93)
      ))
  }

/**
 * Returns the one instance created by the lazy block on first access.
 */
val Res.string.cars_ms_limit_reached: StringResource
  get() = cars_ms_limit_reached_lazy

/**
 * Follows cars_ms_limit_reached. Mn: 589 + 125 + 1 = 715. Default: 465 + 93 + 1 = 559.
 */
private val cars_ms_popular_brands_lazy: StringResource by lazy {
      StringResource("string:cars_ms_popular_brands", "cars_ms_popular_brands", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 787, 74),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 715, 66),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 723, 74),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 807, 70),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 559, 50)
      ))
  }

/**
 * Cached getter. Editing an offset by hand without regenerating the .cvr files would point the
 * lookup at the wrong span of text.
 */
val Res.string.cars_ms_popular_brands: StringResource
  get() = cars_ms_popular_brands_lazy

/**
 * Follows cars_ms_popular_brands. El: 787 + 74 + 1 = 862. Default: 559 + 50 + 1 = 610.
 */
private val cars_ms_popular_models_lazy: StringResource by lazy {
      StringResource("string:cars_ms_popular_models", "cars_ms_popular_models", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 862, 74),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 782, 70),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 798, 74),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 878, 70),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 610, 50)
      ))
  }

/**
 * Returns the shared descriptor. Its five variants are held in a Set, so their order in the source
 * does not matter to the lookup.
 */
val Res.string.cars_ms_popular_models: StringResource
  get() = cars_ms_popular_models_lazy

/**
 * Follows cars_ms_popular_models. Default: 610 + 50 + 1 = 661. Tg: 878 + 70 + 1 = 949, the only
 * variant of size 49.
 */
private val cars_ms_reset_lazy: StringResource by lazy {
      StringResource("string:cars_ms_reset", "cars_ms_reset", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 937, 45),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 853, 45),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 873, 45),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 949, 49),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 661, 29)
      ))
  }

/**
 * Cached getter, following the same pattern as every other key.
 */
val Res.string.cars_ms_reset: StringResource
  get() = cars_ms_reset_lazy

/**
 * Follows cars_ms_reset. Tg: 949 + 49 + 1 = 999. Default: 661 + 29 + 1 = 691.
 */
private val cars_ms_search_hint_lazy: StringResource by lazy {
      StringResource("string:cars_ms_search_hint", "cars_ms_search_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 983, 67),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 899, 71),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 919, 67),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 999, 59),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 691, 47)
      ))
  }

/**
 * Returns the lazily built instance. The default variant must stay in the set so that locales
 * other than the four listed still resolve.
 */
val Res.string.cars_ms_search_hint: StringResource
  get() = cars_ms_search_hint_lazy

/**
 * Follows cars_ms_search_hint. El: 983 + 67 + 1 = 1051. Mn: 899 + 71 + 1 = 971.
 */
private val cars_ms_search_title_lazy: StringResource by lazy {
      StringResource("string:cars_ms_search_title", "cars_ms_search_title", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 1051, 52),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 971, 44),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 987, 44),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 1059, 48),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 739, 36)
      ))
  }

/**
 * Cached getter for the same lazily built descriptor.
 */
val Res.string.cars_ms_search_title: StringResource
  get() = cars_ms_search_title_lazy

/**
 * Follows cars_ms_search_title. Mn: 971 + 44 + 1 = 1016. Default: 739 + 36 + 1 = 776.
 */
private val cars_ms_select_all_in_brand_lazy: StringResource by lazy {
      StringResource("string:cars_ms_select_all_in_brand", "cars_ms_select_all_in_brand", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 1104, 59),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 1016, 71),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 1032, 55),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 1108, 63),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 776, 51)
      ))
  }

/**
 * Returns the cached descriptor. The key string and id prefix must stay in step with the generated
 * file contents.
 */
val Res.string.cars_ms_select_all_in_brand: StringResource
  get() = cars_ms_select_all_in_brand_lazy

/**
 * Has the highest offset in each file shown. Mn and ru both start at 1088 (1016 + 71 + 1 and 1032
 * + 55 + 1), but in different files. The default entry ends at 828 + 44 = 872.
 */
private val cars_ms_selected_lazy: StringResource by lazy {
      StringResource("string:cars_ms_selected", "cars_ms_selected", setOf(
          ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-el/strings.commonMain.cvr", 1164, 60),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-mn/strings.commonMain.cvr", 1088, 56),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-ru/strings.commonMain.cvr", 1088, 52),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.carsmultiselect.ui.resources/values-tg/strings.commonMain.cvr", 1172, 64),
      ResourceItem(setOf(), "composeResources/com.syverix.carsmultiselect.ui.resources/values/strings.commonMain.cvr", 828, 44)
      ))
  }

/**
 * Last cached getter, built on first read like the others.
 */
val Res.string.cars_ms_selected: StringResource
  get() = cars_ms_selected_lazy
