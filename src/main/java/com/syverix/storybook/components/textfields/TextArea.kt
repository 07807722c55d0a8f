/*
 * Draws a clickable, full-width rounded surface with an optional one-line caption, a one-line
 * value and an optional trailing chevron. A non-null isError swaps the background and border to
 * negative colours. getColor picks each text and icon colour, with a non-empty error taking
 * priority over the disabled state. The value text goes through formatValue, which adds a prefix
 * and suffix and can group thousands through formatWithSpace. When the value is null or empty, the
 * items list is shown instead.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.palette.accentNegative
import com.syverix.palette.backgroundNegative
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
public fun TextArea(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String? = null,
    items: List<String> = listOf(),
    hasChevron: Boolean = true,
    enabled: Boolean = true,
    isError: String? = null,
    formatter: TextAreaValueFormatter? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.backgroundSecondary,
    onClick: () -> Unit
) {
    // Any non-null isError picks the negative background. Otherwise the caller's backgroundColor
    // is used, which the border below also uses, so the border is invisible in the normal state.
    val colors = if (isError == null) {
        backgroundColor
    } else {
        MaterialTheme.colorScheme.backgroundNegative
    }
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(Dimens.size4x),
        color = colors,
        border = BorderStroke(
            Dimens.size1dp,
            if (isError == null) backgroundColor else MaterialTheme.colorScheme.accentNegative,
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size2x,
                    end = Dimens.size3x,
                    bottom = Dimens.size2x
                )
                .fillMaxWidth()
                .heightIn(min = Dimens.size10x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                // The caption row appears when either a label or an error message is non-empty.
                // The error text replaces the label rather than being added to it.
                if (!label.isNullOrEmpty() || !isError.isNullOrEmpty()) {
                    Text(
                        text = if (!isError.isNullOrEmpty()) isError else label ?: "",
                        color = getColor(
                            isError = isError,
                            normal = MaterialTheme.colorScheme.textSecondary,
                            enabled = enabled
                        ),
                        style = MaterialTheme.appTypography.caption,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }
                // A non-empty value is formatted. If the value is null or empty, items are joined
                // with the default ", " separator, so ["A", "B"] shows "A, B" and an empty list
                // shows an empty line.
                Text(
                    text = if (!value.isNullOrEmpty()) value.formatValue(formatter) else items.joinToString(),
                    color = getColor(isError = isError, enabled = enabled),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body1,
                )
            }
            // The chevron passes icon-specific normal, negative and disabled colours, because
            // getColor's defaults are text colours.
            if (hasChevron) {
                Icon(
                    painter = rememberVectorPainter(ArrowsAndActions24.icChevronRight),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = getColor(
                        isError = isError,
                        normal = MaterialTheme.colorScheme.iconSecondary,
                        negative = MaterialTheme.colorScheme.accentNegative,
                        disabled = MaterialTheme.colorScheme.iconTertiary,
                        enabled = enabled
                    )
                )
            }
        }
    }
}

/**
 * Precedence is error first, then the enabled flag. A disabled field with a non-empty error still
 * gets the negative colour. A null or empty isError falls through to normal or disabled.
 */
@Composable
public fun getColor(
    isError: String? = null,
    enabled: Boolean,
    normal: Color = MaterialTheme.colorScheme.textPrimary,
    negative: Color = MaterialTheme.colorScheme.textNegative,
    disabled: Color = DsTheme.colors.textAndIcon.disabled
): Color {
    return if (!isError.isNullOrEmpty()) {
        negative
    } else {
        if (enabled) {
            normal
        } else {
            disabled
        }
    }
}

/**
 * A null formatter returns the string unchanged. The prefix is attached directly, while the suffix
 * is preceded by a space. For example, prefix "~", suffix "Eth" and thousandSeparator true turn
 * "1234" into "~1 234 Eth".
 */
public fun String.formatValue(formatter: TextAreaValueFormatter?): String {
    return if (formatter == null) {
        this
    } else {
        val prefix = if (formatter.prefix.isNullOrEmpty()) {
            ""
        } else {
            formatter.prefix
        }
        val suffix = if (formatter.suffix.isNullOrEmpty()) {
            ""
        } else {
            " ${formatter.suffix}"
        }
        prefix + (if (formatter.thousandSeparator) formatWithSpace() else this) + suffix
    }
}

/**
 * Splits on either '.' or ',' and keeps only the first two pieces, and the decimal part is always
 * rejoined with '.', so "1234,5" becomes "1 234.5". The integer part is walked from the right,
 * with a space added after every third digit unless it is the first character or the next one is
 * '-'. Tracing "-1234" gives "-1 234", while "-123" stays "-123".
 */
public fun String.formatWithSpace(): String {
    val parts = this.split('.', ',')
    var number = parts[0]
    val decimal = if (parts.size > 1) parts[1] else null
    val reversedListStr = StringBuilder()
    var countDigits = 0
    for (i in number.length - 1 downTo 0) {
        reversedListStr.append(number[i])
        countDigits++
        if (countDigits % 3 == 0 && i != 0 && number[i - 1] != '-') {
            reversedListStr.append(' ')
        }
    }
    // The builder collected characters right to left, so reversing it restores the original order
    // with the spaces in place.
    number = reversedListStr.reverse().toString()
    return if (decimal != null) {
        "$number.$decimal"
    } else {
        number
    }
}
