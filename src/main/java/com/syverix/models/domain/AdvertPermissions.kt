/*
 * Groups one PermissionType for each contact or action channel of an advert, and every channel
 * defaults to SHOW_DATA.
 */
package com.syverix.models.domain

data class AdvertPermissions(
    val phone: PermissionType = PermissionType.SHOW_DATA,
    val whatsapp: PermissionType = PermissionType.SHOW_DATA,
    val email: PermissionType = PermissionType.SHOW_DATA,
    val cvForm: PermissionType = PermissionType.SHOW_DATA,
    val chat: PermissionType = PermissionType.SHOW_DATA,
    val delivery: PermissionType = PermissionType.SHOW_DATA,
)
