package com.syverix.designsystem.components.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.designsystem.components.divider.AppDivider
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Reusable header row for bottom sheets: optional [leading] element, a [title] (with optional
 * [subtitle]), an optional [trailing] element, and an optional [onClose] close button.
 *
 * The vertical anchor of the row is selected via [alignment]:
 *
 * - [SheetHeaderAlignment.Center] — every item is vertically centered.
 * - [SheetHeaderAlignment.Top] — items are top-anchored.
 *
 * @param title Primary header text.
 * @param modifier Modifier applied to the header.
 * @param subtitle Optional supporting text rendered under the title.
 * @param leading Optional leading slot (icon, avatar, etc).
 * @param onClose Optional close-button click handler. When null, the close button isn't rendered.
 * @param trailing Optional trailing slot (filter button, action menu, etc), rendered before the
 *   close button.
 * @param alignment Vertical anchor for the leading/title/trailing row.
 * @param showDivider When true, renders a [AppDivider] underneath the header — a thin line that
 *   visually separates the sheet header from the body content.
 */
@Composable
public fun SheetHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    leading: (@Composable () -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    alignment: SheetHeaderAlignment = SheetHeaderAlignment.Center,
    showDivider: Boolean = false,
) {
    // The `when` is exhaustive, so a new SheetHeaderAlignment value won't compile until it is
    // mapped here.
    val verticalAlignment = when (alignment) {
        SheetHeaderAlignment.Center -> Alignment.CenterVertically
        SheetHeaderAlignment.Top -> Alignment.Top
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.Stack.sm, vertical = AppSpacing.Core.s3),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
            verticalAlignment = verticalAlignment,
        ) {
            // A null slot emits nothing, and spacedBy only adds gaps between children that are
            // present, so no empty gap is left.
            leading?.invoke()

            // weight(1f) gives the title column the width left after leading, trailing and the
            // close button take their natural size, so long text wraps here rather than pushing
            // those items off.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s1),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    color = DsTheme.colors.textAndIcon.primary,
                    style = MaterialTheme.appTypography.h3.medium,
                )
                // With a null subtitle the title is the only child, so the s1 spacing is not
                // applied.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = DsTheme.colors.textAndIcon.secondary,
                        style = MaterialTheme.appTypography.body2,
                    )
                }
            }

            // Trailing content always comes before the close button, which stays at the far end.
            trailing?.invoke()

            if (onClose != null) {
                IconButton(
                    onClick = onClose,
                    content = ComposableSingletonsSheetHeaderKt.`lambda$-199615049`,
                )
            }
        }

        // The divider sits outside the padded row, so it spans the full header width.
        if (showDivider) {
            AppDivider()
        }
    }
}
