/*
 * Draws loading placeholders for steps of the ad-posting flow, each a padded column of skeleton
 * lines and blocks. Every layout sizes its full-width shapes with fullBarWidthDp, so the bars fill
 * the column inside its 16 dp side padding. The two step skeletons take a count of repeated 56 dp
 * blocks.
 */
package com.syverix.postad.internal.flows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.skeleton.SkeletonBlock
import com.syverix.designsystem.components.skeleton.SkeletonLine

/**
 * Screen width minus 32, which is the 16 dp horizontal padding on each side; a 360 dp screen gives
 * 328 dp bars. Because it reads LocalConfiguration, it only works inside composition and updates
 * when the configuration changes.
 */
@Composable
fun fullBarWidthDp(): Dp = (LocalConfiguration.current.screenWidthDp - 32).dp

@Composable
fun UploadVideoSkeleton(modifier: Modifier = Modifier) {
    val bar = fullBarWidthDp()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SkeletonBlock(width = bar, height = 56.dp)
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SkeletonLine(width = 120.dp, height = 24.dp)
            SkeletonLine(width = bar, height = 16.dp)
            SkeletonLine(width = bar, height = 16.dp)
        }
        SkeletonBlock(width = bar, height = 184.dp)
    }
}

@Composable
fun UploadPhotoSkeleton(modifier: Modifier = Modifier) {
    val bar = fullBarWidthDp()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SkeletonLine(width = bar, height = 16.dp)
        SkeletonLine(width = bar, height = 16.dp)
        // spacedBy also spaces the Spacer, so the gap above the block is 8 + 4 + 8 = 20 dp.
        Spacer(modifier = Modifier.height(4.dp))
        SkeletonBlock(width = 160.dp, height = 108.dp)
    }
}

@Composable
fun PostAdBduiStepSkeleton(
    modifier: Modifier = Modifier,
    /** Number of placeholder blocks drawn at the top. */
    count: Int = 3,
) {
    val bar = fullBarWidthDp()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A count of zero or less draws no blocks, but the spacer and lines below still appear.
        repeat(count) {
            SkeletonBlock(width = bar, height = 56.dp)
        }
        // Gap between the last block and the title line is 12 + 4 + 12 = 28 dp.
        Spacer(modifier = Modifier.height(4.dp))
        SkeletonLine(width = 120.dp, height = 24.dp)
        SkeletonLine(width = bar, height = 16.dp)
        SkeletonLine(width = bar, height = 16.dp)
    }
}

@Composable
fun PostAdGenericStepSkeleton(
    modifier: Modifier = Modifier,
    /** Number of placeholder blocks drawn. */
    count: Int = 5,
) {
    val bar = fullBarWidthDp()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // With a count of zero or less the column is empty and only its padding remains.
        repeat(count) {
            SkeletonBlock(width = bar, height = 56.dp)
        }
    }
}
