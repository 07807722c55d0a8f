/*
 * Lays out placeholder shapes in the form of a profile header: an avatar circle, two stacked bars
 * and a row of three small columns, all centered in one padded column.
 */
package com.syverix.designsystem.components.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.tokens.AppSpacing.Core
import com.syverix.designsystem.tokens.AppSpacing.Size

/**
 * The caller's modifier comes first and the Core.s6 padding is added after it, so padding falls
 * inside any size or background the caller sets.
 */
@Composable
fun ProfileHeaderSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(Core.s6),
        verticalArrangement = Arrangement.spacedBy(Core.s3),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SkeletonCircle(size = Size.xxxl)
        // The first bar is wider and taller (180×24 dp) than the one below it (120×16 dp).
        SkeletonLine(width = 180.dp, height = 24.dp)
        SkeletonLine(width = 120.dp, height = 16.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(Core.s8),
            verticalAlignment = Alignment.Top,
        ) {
            // Three placeholder stat columns
            repeat(3) {
                // Each column stacks a 40 dp bar over a wider 60 dp bar, 6 dp apart, and the row
                // spaces the three columns by Core.s8.
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SkeletonLine(width = 40.dp, height = 20.dp)
                    SkeletonLine(width = 60.dp, height = 12.dp)
                }
            }
        }
    }
}
