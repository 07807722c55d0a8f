/*
 * Plain holder for one posting step's screen: its blocks, bottom controls, action bar, flow and
 * analytics, plus the step name and total step count. Unlike the neighbouring models, it is not
 * parcelable.
 */
package com.syverix.postad.internal.models.domain

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.postad.contract.PostAdCategoryMarkup

class PostAdStep(
    val draftId : String?,
    val step : String,
    val totalSteps: Int,
    val stepType: StepType,
    val actionBar: ActionBar?,
    val blocks: List<ViewTypeItem>,
    val bottomControls: List<BottomControl>,
    val flow: Flow?,
    val hasDroppedBlocks: Boolean,
    val analytics: PostAdCategoryMarkup?
)
