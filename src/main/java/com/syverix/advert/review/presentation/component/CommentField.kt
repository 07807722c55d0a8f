/*
 * Renders a multi-line comment input for the review screen and a titled section that wraps it.
 * CommentField is controlled: it shows the caller's value and forwards edits through
 * onValueChange, optionally dropping any edit longer than maxLength. It keeps its own focus flag
 * only to colour the border. CommentSection stacks a title, an optional subtitle and spacers above
 * a CommentField, passing the value, callback and placeholder straight through.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syverix.palette.getAccent
import com.syverix.palette.getBackgroundSecondary
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.typography.getAppTypography
import com.syverix.typography.getBold
import com.aldenex.Dimens

@Composable
fun CommentField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    maxLength: Int? = null
) {
    // Local focus flag, set by onFocusChanged below. It only picks the border colour and is never
    // reported to the caller.
    var isFocused by remember { mutableStateOf(false) }
    // One shape is shared by the background, the border and the TextField itself, so the three
    // outlines line up.
    val cornerShape = RoundedCornerShape(Dimens.size3x)

    // Indicator colours are transparent, so the focus border drawn by the modifier is the only
    // outline. Height is fixed at 120dp regardless of how many of the up to 5 lines are filled.
    TextField(
        value = value,
        onValueChange = { newValue ->
            if (maxLength == null || newValue.length <= maxLength) {
                // An edit over the limit is dropped whole, not trimmed. With maxLength 10 and 9
                // characters typed, pasting 3 more gives 12, so the callback is skipped and the
                // field keeps its 9 characters. A null maxLength accepts every edit.
                onValueChange(newValue)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .background(
                color = MaterialTheme.colorScheme.getBackgroundSecondary(),
                shape = cornerShape
            )
            .border(
                width = 1.dp,
                color = if (isFocused) MaterialTheme.colorScheme.getAccent() else Color.Transparent,
                shape = cornerShape
            )
            .onFocusChanged {
                // The border switches to the accent colour on focus and back to transparent on
                // blur.
                isFocused = it.isFocused
            },
        placeholder = {
            Text(
                text = placeholder,
                color = MaterialTheme.colorScheme.getTextSecondary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        },
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.getTextPrimary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        ),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.getBackgroundSecondary(),
            unfocusedContainerColor = MaterialTheme.colorScheme.getBackgroundSecondary(),
            disabledContainerColor = MaterialTheme.colorScheme.getBackgroundSecondary(),
            focusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
            unfocusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
            disabledIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
            cursorColor = MaterialTheme.colorScheme.getTextPrimary(),
        ),
        shape = cornerShape,
        maxLines = 5,
        singleLine = false
    )
}

/**
 * The inner CommentField receives neither this modifier nor a maxLength, so comments entered here
 * have no length limit and the modifier applies only to the column.
 */
@Composable
fun CommentSection(
    title: String,
    subtitle: String?,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.getTextPrimary(),
            style = MaterialTheme.getAppTypography().h4.getBold(),
        )
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // A null subtitle omits only this text. Both spacers stay, so the gap between the title
        // and the field is then size1x plus size3x.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.getTextSecondary(),
                style = MaterialTheme.getAppTypography().body2,
            )
        }
        Spacer(modifier = Modifier.height(Dimens.size3x))
        CommentField(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder
        )
    }
}
