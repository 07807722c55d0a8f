package com.syverix.carsmultiselect.ui.common

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** Returns this server-provided text, or the given resource string when it is blank. */
@Composable
internal fun String.serverText(resource: StringResource): String =
    if (isBlank()) {
        // Whitespace-only text also counts as blank and falls back here.
        stringResource(resource)
    } else {
        this
    }

/** Returns [text] when it is not blank, else the given resource string; a null text counts as blank. */
@Composable
@JvmName("serverTextOrResource")
internal fun serverText(text: String?, resource: StringResource): String = text.orEmpty().serverText(resource)
