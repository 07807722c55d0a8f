package vigo.sdk

import vigo.sdk.utils.AbstractSender
import vigo.sdk.utils.SenderType

/**
 * Holds the sender every SDK request goes through.
 */
class VigoSenderManager(
    val senderType: SenderType,
    @JvmField val sender: AbstractSender,
)
