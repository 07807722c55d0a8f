/*
 * Describes a service package by its promotion type, labels, period and slot counts;
 * progressPercent is a stored Int, not computed from slotsUsed and slotsTotal.
 */
package com.syverix.sellercabinet.domain.model

import com.syverix.sellercabinet.domain.model.promotion.PromotionType

data class VasPackage(
    val id: Long,
    val name: String,
    val serviceType: PromotionType,
    val serviceLabel: String,
    val categoryName: String?,
    val period: String,
    val slotsTotal: Int,
    val slotsUsed: Int,
    val slotsLabel: String,
    val progressPercent: Int,
)
