/*
 * Turns a query string and callbacks into the full argument set of a single-line AppInput. The
 * leading icon and the clear and search lambdas are remembered, so AppInput gets the same
 * instances across recompositions until their keys change. searchTrailingIcon decides whether the
 * clear icon shows.
 */
package com.syverix.designsystem.components.search

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import com.syverix.designsystem.components.field.FieldSize
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.input.AppInput
import com.syverix.designsystem.components.input.AppInputDefaults
import com.syverix.designsystem.components.input.AppInputLeading
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icSearch

/**
 * Специализированный поисковый ввод: предфиксирован leading-иконкой лупы,
 * trailing показывает крестик очистки пока строка непустая и ввод доступен. По клику крестика —
 * [query] сбрасывается в "" и вызывается [onClear]. По IME-кнопке "Search" —
 * вызывается [onSearch].
 *
 * Под капотом — [AppInput].
 */
@Composable
fun AppSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    onSearch: (String) -> Unit = {},
    onClear: () -> Unit = {},
    type: FieldType = FieldType.Outline,
    size: FieldSize = FieldSize.Md,
    label: String? = null,
    enabled: Boolean = true,
) {
    // Remembered without keys, so the icon wrapper is built once and kept for the life of this
    // call site.
    val leading = remember { AppInputLeading.Icon24(ArrowsAndActions24.icSearch) }
    // Recomputed on every recomposition. For example, query "a" with enabled true gives the clear
    // icon, while "" or enabled false gives null.
    val trailingIcon = searchTrailingIcon(query = query, enabled = enabled)
    // Keyed on both callbacks, so the lambda is rebuilt only when either one changes. The query is
    // emptied through onQueryChange before onClear runs.
    val onTrailingIconClick = remember(onQueryChange, onClear) {
        {
            onQueryChange("")
            onClear()
        }
    }
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
    // The query is a key because the action captures it. Without it, pressing Search after typing
    // "cat" could still report "ca", the text from when the lambda was built.
    val keyboardActions = remember(onSearch, query) {
        KeyboardActions(onSearch = { onSearch(query) })
    }

    AppInput(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        type = type,
        size = size,
        placeholder = placeholder,
        label = label,
        leading = leading,
        trailingIcon = trailingIcon,
        onTrailingIconClick = onTrailingIconClick,
        enabled = enabled,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}

/** Крестик появляется только когда есть непустой запрос и input кликабелен. */
fun searchTrailingIcon(query: String, enabled: Boolean): ImageVector? =
    if (query.isNotEmpty() && enabled) AppInputDefaults.clearIcon else null
