/*
 * Gson model of one step screen: step name and type, total step count, draft id, bottom controls,
 * action bar, server-driven view blocks, flow data and raw analytics JSON. Private setters keep
 * callers from changing the parsed values.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.controls.ActionBarRemote
import com.syverix.bdui.items.remote.controls.BottomControlRemote

class PostAdStepRemote {
  @SerializedName("step")
  lateinit var step: String
    private set

  /**
   * The key is camelCase totalSteps, unlike the snake_case keys around it. It stays 0 when
   * missing.
   */
  @SerializedName("totalSteps")
  var totalSteps: Int = 0
    private set

  @SerializedName("step_type")
  lateinit var stepType: String
    private set

  @SerializedName("draft_id")
  var draftId: String? = null
    private set

  @SerializedName("bottom_control")
  var bottomControls: List<BottomControlRemote>? = null
    private set

  @SerializedName("action_bar")
  var actionBar: ActionBarRemote? = null
    private set

  @SerializedName("blocks")
  var blocks: List<RemoteViewTypeItem>? = null
    private set

  @SerializedName("flow")
  var flow: FlowRemote? = null
    private set

  /**
   * Kept as a raw JsonElement, so its structure is not checked during parsing.
   */
  @SerializedName("analytics")
  var analytics: JsonElement? = null
    private set
}
