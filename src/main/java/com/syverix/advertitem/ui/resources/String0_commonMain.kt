/*
 * Declares string resource handles as lazy extension properties on Res.string. Each handle lists
 * the items that can supply its text, each item being a byte range (offset, size) inside a shared
 * .cvr values file. Items tagged with a LanguageQualifier are chosen for that language, and the
 * qualifier-free item serves as the default.
 */
package com.syverix.advertitem.ui.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Five candidates: with a "ru" locale the text is read from values-ru at offset 10, length 62, and
 * for a language not listed here, such as "de", the default item is used (offset 10, length 42).
 */
public val Res.string.call_for_price: StringResource by lazy {
      StringResource("string:call_for_price", "call_for_price", setOf(
        ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.advertitem.ui.resources/values-el/strings.commonMain.cvr", 10, 62),
      ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.advertitem.ui.resources/values-mn/strings.commonMain.cvr", 10, 54),
      ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.advertitem.ui.resources/values-ru/strings.commonMain.cvr", 10, 62),
      ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.advertitem.ui.resources/values-tg/strings.commonMain.cvr", 10, 74),
      ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/values/strings.commonMain.cvr", 10, 42),
      ))
    }

/**
 * The remaining strings exist only in the default file, packed one after another with a one-byte
 * gap: 10+42=52 then 53, 53+34=87 then 88, and 88+36=124 then 125.
 */
public val Res.string.imei_in_credit: StringResource by lazy {
      StringResource("string:imei_in_credit", "imei_in_credit", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/values/strings.commonMain.cvr", 53, 34),
      ))
    }

public val Res.string.in_credit_period: StringResource by lazy {
      StringResource("string:in_credit_period", "in_credit_period", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/values/strings.commonMain.cvr", 88, 36),
      ))
    }

public val Res.string.negotiable: StringResource by lazy {
      StringResource("string:negotiable", "negotiable", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/values/strings.commonMain.cvr", 125, 34),
      ))
    }
