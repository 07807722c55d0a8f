/*
 * Carries one package's id, name, service type and slot counts as plain numbers, next to
 * ready-made label and period strings.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class PackageApplyInfo(
    val id: Long,
    val name: String,
    val serviceType: PromotionType,
    val serviceLabel: String,
    val period: String,
    val slotsTotal: Int,
    val slotsUsed: Int,
    val slotsAvailable: Int,
    val slotsLabel: String,
    val progressPercent: Int,
)
