/*
 * Defines the seller-details screen states: a UiState holding the logo, logo color and contact
 * rows, and a ShowEmailSending effect carrying the agent's name, email and id. UiState passes
 * false to BaseState, while the effect keeps the default true.
 */
package com.syverix.presentation.newbuilding.sellerdetails

import com.aldenex.base.BaseState

sealed class NewBuildingSellerDetailsState(isSingleAction:Boolean = true) : BaseState(isSingleAction)
{
    data class UiState(
        val logo:String,
        val logoColor:String,
        val contactItems:List<SellerContactItem> = emptyList(),):NewBuildingSellerDetailsState(false)
    {
        companion object{
            /**
             * Empty logo and color with no contact rows.
             */
            val DEFAULT = UiState("","")
        }
    }

    object Effect
    {
        data class ShowEmailSending(
            val name: String,
            val email: String,
            val agentId: Long,
        ) : NewBuildingSellerDetailsState()
    }
}
