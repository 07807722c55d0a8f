/*
 * Interaction source that drops every interaction: interactions never emits, emit and tryEmit
 * discard their input, and tryEmit reports success, so collectors such as ripple indications see
 * no presses
 */
package com.aldenex.compose

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    override fun tryEmit(interaction: Interaction) = true
}
