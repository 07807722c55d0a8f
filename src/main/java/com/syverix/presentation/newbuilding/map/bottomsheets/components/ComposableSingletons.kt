/*
 * Holds two fixed composable lambdas in one internal object. The first is a cancel icon tinted
 * with the palette's primary icon colour. The second fills a copy of NewBuilding.DEFAULT with
 * fixed text, three image addresses, a logo, a location and two labels, then renders it through
 * MapNewBuildingScreen at full width and wrapped height.
 */
package com.syverix.presentation.newbuilding.map.bottomsheets.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.syverix.bazaraki.R
import com.syverix.domain.Label
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.palette.getIconPrimary

/**
 * Each member is a val, so each lambda is created once, when the object is first accessed, and
 * every call site reuses that same instance instead of building a new one on each recomposition.
 * The sample passes two empty lambdas as its positional callbacks, so interacting with it triggers
 * nothing.
 */
internal object ComposableSingletons {

    // Close icon shown on the new building bottom sheet
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cancel),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getIconPrimary()
        )
    }

    // Sample content for previewing the new building bottom sheet
    val newBuildingPreview: @Composable () -> Unit = {
        val building = NewBuilding.DEFAULT.copy(
            title = "Belvedere villas residences",
            description = "Villas, Completed, Seafront \n Limassol district, Mesa Geitonia",
            images = listOf(
                "https://media.istockphoto.com/id/1467742991/photo/tourist-resort-at-sunset.jpg?s=612x612&w=0&k=20&c=xROsYFdlXHyphRpgL4_rHwfY36VgSpCaMQU5qjYOvmM=",
                "https://media.istockphoto.com/id/1467742991/photo/tourist-resort-at-sunset.jpg?s=612x612&w=0&k=20&c=xROsYFdlXHyphRpgL4_rHwfY36VgSpCaMQU5qjYOvmM=",
                "https://media.istockphoto.com/id/1467742991/photo/tourist-resort-at-sunset.jpg?s=612x612&w=0&k=20&c=xROsYFdlXHyphRpgL4_rHwfY36VgSpCaMQU5qjYOvmM="
            ),
            logo = "https://cdn.classifieds.example/media/cache1/bf/e5/bfe5d68b4dc9406928626899ec53f21c.webp",
            location = "Limassol district, Mesa Geitonia",
            labels = listOf(Label("New to order"), Label("Virtual tour"))
        )
        MapNewBuildingScreen(
            building,
            {},
            {},
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }
}
