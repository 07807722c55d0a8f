/*
 * Holds ready-made composable lambdas that each draw one design-system skeleton placeholder, some
 * with a fixed width or variant. Because they are vals in an object, each lambda is created once
 * when the object is first used and the same instance is reused wherever it is passed as content.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.skeleton.ListItemSkeleton
import com.syverix.designsystem.components.skeleton.ListingCardSkeleton
import com.syverix.designsystem.components.skeleton.ListingCardSkeletonVariant
import com.syverix.designsystem.components.skeleton.ProfileHeaderSkeleton
import com.syverix.designsystem.components.skeleton.SkeletonBlock
import com.syverix.designsystem.components.skeleton.SkeletonCircle
import com.syverix.designsystem.components.skeleton.SkeletonLine

object ComposableSingletonsSkeletonScreen {
    /**
     * Delegates to SkeletonScreenContent, so the whole skeleton screen body is available as one
     * stored lambda.
     */
    val skeletonScreenContentLambda: @Composable () -> Unit = {
        SkeletonScreenContent()
    }

    /**
     * The block, circle and line lambdas pass no arguments, so each relies on its component's
     * default parameters.
     */
    val skeletonBlockLambda: @Composable () -> Unit = {
        SkeletonBlock()
    }

    val skeletonCircleLambda: @Composable () -> Unit = {
        SkeletonCircle()
    }

    val skeletonLineLambda: @Composable () -> Unit = {
        SkeletonLine()
    }

    /**
     * Fixes the list item at 264.dp wide rather than leaving its width to the component.
     */
    val listItemSkeletonLambda: @Composable () -> Unit = {
        ListItemSkeleton(modifier = Modifier.width(264.dp))
    }

    val listingCardGridSkeletonLambda: @Composable () -> Unit = {
        ListingCardSkeleton(variant = ListingCardSkeletonVariant.Grid)
    }

    /**
     * rememberScrollState keeps the scroll position across recompositions, and the Row holds a
     * single Wide card.
     */
    val horizontalListingCardsLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
        ) {
            ListingCardSkeleton(
                variant = ListingCardSkeletonVariant.Wide,
            )
        }
    }

    /**
     * Constrains the profile header to 292.dp wide.
     */
    val profileHeaderSkeletonLambda: @Composable () -> Unit = {
        ProfileHeaderSkeleton(modifier = Modifier.width(292.dp)) }
}
