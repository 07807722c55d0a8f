/*
 * Immutable result type carrying package details, a list of ads with a separate count and hasMore
 * flag, the sorting in use, over-limit options, and four distinct text bundles for the screen and
 * its sheets.
 */
package com.syverix.sellercabinet.domain.repository.promotion

import com.syverix.sellercabinet.domain.model.ScreenPackageApplyTexts
import com.syverix.sellercabinet.domain.model.SheetConfirmApplyTexts
import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetLimitExceededTexts
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.OverLimitOption
import com.syverix.sellercabinet.domain.model.promotion.PackageApplyInfo

/**
 * Data class, so equality and copy() cover all ten fields; every field is non-null, so each text
 * bundle must be given when one is built.
 */
data class PackageAdsResult(
    val packageInfo: PackageApplyInfo,
    val count: Int,
    val hasMore: Boolean,
    val ads: List<MyAd>,
    val sorting: Sorting,
    val overLimitOptions: List<OverLimitOption>,
    val uiTexts: ScreenPackageApplyTexts,
    val confirmTexts: SheetConfirmApplyTexts,
    val limitExceededTexts: SheetLimitExceededTexts,
    val errorTexts: SheetErrorTexts,
)
