/*
 * Extension functions that convert the permissions, bottom bar, contact and action bar DTOs of an
 * advert response into domain models. AdvertDetailMapper calls the three internal ones, and the
 * private ones handle the nested contact data and the string-to-enum lookups.
 */
package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.ActionBarDto
import com.syverix.advertdetails.data.remote.dto.BottomBarDto
import com.syverix.advertdetails.data.remote.dto.ContactChannelDto
import com.syverix.advertdetails.data.remote.dto.ContactDto
import com.syverix.advertdetails.data.remote.dto.PermissionsDto
import com.syverix.advertdetails.domain.model.advert.ActionBar
import com.syverix.advertdetails.domain.model.advert.BottomBar
import com.syverix.advertdetails.domain.model.common.Contact
import com.syverix.advertdetails.domain.model.common.ContactChannel
import com.syverix.advertdetails.domain.model.common.ContactChannelType
import com.syverix.models.domain.AdvertPermissions
import com.syverix.models.domain.PermissionType

internal fun PermissionsDto?.mapToDomain(): AdvertPermissions {
    // A null permissions object yields AdvertPermissions with its default values rather than
    // failing.
    if (this == null) return AdvertPermissions()
    return AdvertPermissions(
        phone = toPermissionType(phone),
        whatsapp = toPermissionType(whatsapp),
        email = toPermissionType(email),
        cvForm = toPermissionType(cvForm),
        chat = toPermissionType(chat),
        delivery = toPermissionType(delivery)
    )
}

private fun toPermissionType(value: String?): PermissionType {
    return PermissionType.findType(value)
}

internal fun BottomBarDto.mapToDomain(): BottomBar {
    return BottomBar(
        contact = contact.mapToDomain()
    )
}

private fun ContactDto?.mapToDomain(): Contact {
    // Without contact data the bar still gets a Contact, with no label and an empty channel list,
    // so callers need no null check.
    if (this == null) {
        return Contact(label = null, channels = emptyList())
    }
    return Contact(
        label = contactLabel,
        channels = channels.map { it.mapToDomain() }
    )
}

private fun ContactChannelDto.mapToDomain(): ContactChannel {
    // A missing title becomes an empty string.
    return ContactChannel(
        type = toContactChannelType(type),
        title = title.orEmpty()
    )
}

private fun toContactChannelType(value: String?): ContactChannelType {
    // Matching ignores case, so "CALL" and "call" both give CALL; "cv" and "cv_form" both give CV,
    // and null or any other string gives UNKNOWN.
    return when (value?.lowercase()) {
        "call" -> ContactChannelType.CALL
        "chat" -> ContactChannelType.CHAT
        "cv", "cv_form" -> ContactChannelType.CV
        "whatsapp" -> ContactChannelType.WHATSAPP
        "email" -> ContactChannelType.EMAIL
        else -> ContactChannelType.UNKNOWN
    }
}

internal fun ActionBarDto.mapToDomain(): ActionBar {
    return ActionBar(
        title = title,
        menu = menu
    )
}
