/*
 * Declares one lazily built StringResource per key, each pointing at a byte range inside one
 * shared strings.commonMain.cvr file of the com.syverix.advertdetails.ui.resources package. Every
 * property is an extension on Res.string, so callers reach it as Res.string.<key> and pass the
 * result to the resources library, which reads that range. Entries are listed in key order and
 * their ranges follow one another through the file, so resizing, adding or removing one string
 * shifts the offsets of every later entry. The file-wide opt-in covers the use of
 * InternalResourceApi-marked library types.
 */
@file:OptIn(InternalResourceApi::class)

package com.syverix.advertdetails.ui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate builds the StringResource on first read and returns that same instance
 * afterwards. Kotlin's default lazy mode synchronizes this first build across threads. The first
 * argument is the id, which is "string:" plus the key, and the second is the key itself.
 */
val Res.string.activity_ad_recommendation_caption by lazy {
      // ResourceItem takes a qualifier set, the file path, a byte offset and a byte size. Here the
      // range starts at offset 10 and covers 58 bytes, so its last byte is 67.
      StringResource(
  				"string:activity_ad_recommendation_caption", 
  				"activity_ad_recommendation_caption",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						10,
  						58
  					),
  				)
  			)
    }

/**
 * Offsets advance by the previous size plus one. The prior entry ends at 10 + 58 = 68, and this
 * one starts at 69, which leaves a one-byte gap between consecutive ranges.
 */
val Res.string.ad_component_virtual_tour by lazy {
      StringResource(
  				"string:ad_component_virtual_tour", 
  				"ad_component_virtual_tour",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						69,
  						49
  					),
  				)
  			)
    }

/**
 * Same pattern: 69 + 49 = 118, so this range starts at 119 and runs for 38 bytes.
 */
val Res.string.ad_has_been_copied by lazy {
      StringResource(
  				"string:ad_has_been_copied", 
  				"ad_has_been_copied",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						119,
  						38
  					),
  				)
  			)
    }

/**
 * The empty qualifier set marks the item as unqualified. Because it is the only item in the set,
 * lookups resolve to this single range rather than choosing among variants.
 */
val Res.string.advert_contact_seller_block_title by lazy {
      StringResource(
  				"string:advert_contact_seller_block_title", 
  				"advert_contact_seller_block_title",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						158,
  						61
  					),
  				)
  			)
    }

val Res.string.advert_description_language_original by lazy {
      StringResource(
  				"string:advert_description_language_original", 
  				"advert_description_language_original",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						220,
  						56
  					),
  				)
  			)
    }

val Res.string.advert_seller_online_status by lazy {
      StringResource(
  				"string:advert_seller_online_status", 
  				"advert_seller_online_status",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						277,
  						43
  					),
  				)
  			)
    }

val Res.string.advert_video_playback_error by lazy {
      StringResource(
  				"string:advert_video_playback_error", 
  				"advert_video_playback_error",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						321,
  						63
  					),
  				)
  			)
    }

val Res.string.advertise_contacts by lazy {
      StringResource(
  				"string:advertise_contacts", 
  				"advertise_contacts",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						385,
  						38
  					),
  				)
  			)
    }

/**
 * This 35-byte range starts at 424 and ends at byte 458. After the gap byte at 459, favorites
 * begins at 460.
 */
val Res.string.description by lazy {
      StringResource(
  				"string:description", 
  				"description",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						424,
  						35
  					),
  				)
  			)
    }

val Res.string.favorites by lazy {
      StringResource(
  				"string:favorites", 
  				"favorites",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						460,
  						29
  					),
  				)
  			)
    }

val Res.string.report_btn_submit by lazy {
      StringResource(
  				"string:report_btn_submit", 
  				"report_btn_submit",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						490,
  						49
  					),
  				)
  			)
    }

/**
 * The range of 82 bytes from 540 ends at 621, and 540 + 82 + 1 = 623 gives report_hint's start.
 */
val Res.string.report_description by lazy {
      StringResource(
  				"string:report_description", 
  				"report_description",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						540,
  						82
  					),
  				)
  			)
    }

val Res.string.report_hint by lazy {
      StringResource(
  				"string:report_hint", 
  				"report_hint",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						623,
  						51
  					),
  				)
  			)
    }

val Res.string.report_success_dialog_btn by lazy {
      StringResource(
  				"string:report_success_dialog_btn", 
  				"report_success_dialog_btn",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						675,
  						41
  					),
  				)
  			)
    }

/**
 * This is the largest range in the file, at 153 bytes. The next entry starts at 717 + 153 + 1 =
 * 871, so changing this string's length means updating every offset that follows.
 */
val Res.string.report_success_dialog_message by lazy {
      StringResource(
  				"string:report_success_dialog_message", 
  				"report_success_dialog_message",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						717,
  						153
  					),
  				)
  			)
    }

val Res.string.report_success_dialog_title by lazy {
      StringResource(
  				"string:report_success_dialog_title", 
  				"report_success_dialog_title",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						871,
  						67
  					),
  				)
  			)
    }

val Res.string.report_title by lazy {
      StringResource(
  				"string:report_title", 
  				"report_title",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						939,
  						32
  					),
  				)
  			)
    }

/**
 * show_less and show_more have equal 29-byte ranges, 972 to 1000 and 1002 to 1030, with byte 1001
 * between them.
 */
val Res.string.show_less by lazy {
      StringResource(
  				"string:show_less", 
  				"show_less",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						972,
  						29
  					),
  				)
  			)
    }

val Res.string.show_more by lazy {
      StringResource(
  				"string:show_more", 
  				"show_more",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						1002,
  						29
  					),
  				)
  			)
    }

val Res.string.verified by lazy {
      StringResource(
  				"string:verified", 
  				"verified",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						1032,
  						28
  					),
  				)
  			)
    }

/**
 * 1061 + 70 = 1131, so this range ends just before the last entry's start at 1132.
 */
val Res.string.view_full_technical_report by lazy {
      StringResource(
  				"string:view_full_technical_report", 
  				"view_full_technical_report",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						1061,
  						70
  					),
  				)
  			)
    }

/**
 * This is the last entry. Its range covers bytes 1132 through 1172, so the file must hold at least
 * 1173 bytes to contain it.
 */
val Res.string.vin_checked_label by lazy {
      StringResource(
  				"string:vin_checked_label", 
  				"vin_checked_label",
  				setOf(
  					ResourceItem(
  						setOf(),
  						"composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr",
  						1132,
  						41
  					),
  				)
  			)
    }
