/*
 * Renders a map bottom-sheet card for a new building: a 160 dp image area stacked above a
 * one-line-per-field text description. MapNewBuildingScreen owns the card shape and passes the
 * same onClick to both parts, so a tap on the images or on the text triggers it. onBackClick is
 * reachable only through the arrow button over the images. The card holds no state of its own and
 * only reads from the NewBuilding it is given.
 */
package com.syverix.presentation.newbuilding.map.bottomsheets.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.syverix.advertitem.ui.HorizontalImagesPager
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.palette.surfaceSecondary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

import tj.somon.somontj.R
import tj.somon.somontj.ui.home.compose.LabelListCompose

@Composable
fun MapNewBuildingScreen(
    building: NewBuilding,
    onClick: () -> Unit,
    onBackClick: () -> Unit,
    onImageClick: ((adId: Long) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // Padding comes before clip and background, so the card is inset by size4x on both sides and
    // the rounded surface is drawn inside that inset, not under it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.surfaceSecondary)
    ) {
        // The fixed 160 dp height set here comes before fillMaxSize inside MapNewBuildingImage, so
        // the image area fills the width but keeps this height.
        MapNewBuildingImage(
            building = building,
            onBackClick = { onBackClick() },
            onClick = {onClick()},
            onImageClick = onImageClick,
            modifier = Modifier.height(160.dp)
        )
        MapNewBuildingDescription(
            building = building,
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

/**
 * The children are layered in Box order: the pager first, then the labels, then the back button,
 * so the labels and the button sit on top of the images. The box is clickable even when onClick is
 * null; in that case a tap is taken but nothing runs.
 */
@Composable
fun MapNewBuildingImage(
    building: NewBuilding,
    onBackClick: () -> Unit,
    onClick: (() -> Unit)? = null,
    onImageClick: ((adId: Long) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.clickable { onClick?.invoke() }.fillMaxSize()
    ) {
        // onImageClick is handed to the pager as its onImageScrolled callback, together with the
        // building id; the pager decides when to call it.
        HorizontalImagesPager(
            id = building.id,
            images = building.images,
            modifier = Modifier.fillMaxSize(),
            onImageScrolled = onImageClick
        )
        // Labels are pinned to the bottom-left corner over the images.
        LabelListCompose(
            building.labels,
            modifier = Modifier.align(Alignment.BottomStart)
                .padding(start = Dimens.size3x, bottom = Dimens.size2x)
        )
        // The arrow button sits in the top-end corner, and its size8x size includes the size2x
        // padding because padding is applied before size.
        IconButton(
            onClick = { onBackClick() },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_24px),
                    contentDescription = null
                )
            },
            modifier = Modifier.align(Alignment.TopEnd).padding(Dimens.size2x).size(Dimens.size8x)
        )
    }
}

/**
 * Each text line is capped at one line. An optional logo sits to the right of the text.
 */
@Composable
fun MapNewBuildingDescription(
    building: NewBuilding,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Min makes the row only as tall as its tallest child needs, so fillMaxHeight on
    // the column and on the logo lines them up with the three text lines.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .padding(vertical = Dimens.size2x, horizontal = Dimens.size3x)
            .height(IntrinsicSize.Min).clickable(onClick = onClick)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy( Dimens.size1x), horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxHeight()
        ){
            Text(
                text = building.title,
                style = MaterialTheme.appTypography.h4.bold,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.inversePrimary,
                maxLines = 1
            )
            Text(
                text = building.description,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            Text(
                text = building.location,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
        // The logo is drawn only when the logo string is not empty. weight(1f) gives it the width
        // left over after the unweighted text column is measured.
        if (building.logo.isNotEmpty()) AsyncImage(
            model = building.logo,
            contentDescription = null,
            modifier = Modifier.fillMaxHeight()
                .weight(1f)
                .clip(RoundedCornerShape(Dimens.size2x))
        )
    }
}
