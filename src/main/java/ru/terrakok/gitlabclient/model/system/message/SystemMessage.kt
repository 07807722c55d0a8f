/*
 * Holds a message text and a type that defaults to ALERT.
 */
package ru.terrakok.gitlabclient.model.system.message

import tj.somon.somontj.model.system.message.SystemMessageType

data class SystemMessage(
    val text: String,
    val type: SystemMessageType = SystemMessageType.ALERT
)
