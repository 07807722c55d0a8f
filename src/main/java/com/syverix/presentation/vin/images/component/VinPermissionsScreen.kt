/*
 * Renders a stateless screen that asks for access before a VIN photo is added, with one flag,
 * isGranted, choosing the description text and what the main button does. VinPermissionsScreen
 * builds a Scaffold with a back toolbar, puts DescriptionBlock at the top and VinActionBlock at
 * the bottom, and passes the caller's callbacks straight through. The caller holds the grant
 * state, so this screen changes only when it is recomposed with a new isGranted value.
 * ConfigureSystemBars runs alongside the screen and sets the status and navigation bar colors to
 * match the current theme.
 */
package com.syverix.presentation.vin.images.component

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import com.syverix.bazaraki.R
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.AppButtonStack
import com.syverix.designsystem.components.buttons.ButtonStackLayout
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.medium
import tj.somon.somontj.extension.color

@Composable
fun VinPermissionsScreen(
    isGranted: Boolean,
    onAllowAccess: () -> Unit,
    onAddPhoto: () -> Unit,
    onSkipPhoto: () -> Unit,
    onBack: () -> Unit,
) {
    // Reading isSystemInDarkTheme here means a theme change recomposes the screen and recolors the
    // bars.
    ConfigureSystemBars(isSystemInDarkTheme())
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                icon = ArrowsAndActions24.IcArrowBackShort,
                backgroundColor = DsTheme.colors.background.primary,
                iconColor = DsTheme.colors.textAndIcon.primary,
                onBackClick = onBack
            )
        },
        containerColor = DsTheme.colors.background.primary

    ) { values ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(DsTheme.spacing.stack.xxl))

            DescriptionBlock(
                modifier = Modifier.padding(
                    horizontal = DsTheme.spacing.stack.md
                ),
                isExpanded = isGranted
            )

            // The weighted spacer takes all height left in the full-size Column, which pushes the
            // buttons to the bottom edge.
            Spacer(Modifier.weight(1f))

            VinActionBlock(
                onAddPhoto = onAddPhoto,
                onSkipPhoto = onSkipPhoto,
                isGranted = isGranted,
                onAllowAccess = onAllowAccess
            )
        }
    }
}

@Composable
fun ConfigureSystemBars(
    isDark: Boolean,
) {
    val activity = LocalActivity.current
    val context = LocalContext.current
    // With no Activity in the composition, the function returns early and leaves the bars
    // unchanged.
    val window = activity?.window ?: return
    val wic = WindowInsetsControllerCompat(window, window.decorView)

    // A dark theme uses greyscale_800 for both bars and a light theme uses greyscale_0.
    val barColorRes = if (isDark) {
        R.color.greyscale_800
    } else {
        R.color.greyscale_0
    }

    // A light appearance asks for dark icons, so the icons stay readable on the light greyscale_0
    // bars.
    val lightContent = !isDark

    // SideEffect runs after every successful composition, so the window is changed only for state
    // that was actually committed.
    SideEffect {
        window.statusBarColor = context.color(barColorRes)
        window.navigationBarColor = context.color(barColorRes)
        wic.isAppearanceLightStatusBars = lightContent
        wic.isAppearanceLightNavigationBars = lightContent
    }
}

@Composable
fun DescriptionBlock(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Color.Unspecified keeps the drawable's own colors, and the null description makes
        // accessibility services skip the image.
        Icon(
            painter = painterResource(R.drawable.ic_vin_example),
            contentDescription = null,
            modifier = Modifier
                .height(170.dp)
                .fillMaxWidth(),
            tint = Color.Unspecified
        )

        Text(
            modifier = Modifier
                .padding(top = DsTheme.spacing.stack.md),
            text = stringResource(R.string.add_vin_title),
            style = DsTheme.typography.h3.medium,
            textAlign = TextAlign.Center,
            color = DsTheme.colors.textAndIcon.primary
        )

        // DescriptionBlock receives isGranted as isExpanded, so granting access switches the
        // description to the expanded text.
        Text(
            modifier = Modifier
                .padding(top = DsTheme.spacing.stack.sm),
            text = if (isExpanded) {
                stringResource(R.string.add_vin_description_expanded)
            } else {
                stringResource(R.string.add_vin_description)
            },
            style = DsTheme.typography.body1,
            textAlign = TextAlign.Center,
            color = DsTheme.colors.textAndIcon.secondary
        )
    }
}

@Composable
fun VinActionBlock(
    isGranted: Boolean,
    onAllowAccess: () -> Unit,
    onAddPhoto: () -> Unit,
    onSkipPhoto: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppButtonStack(
        modifier = modifier.fillMaxWidth(),
        layout = ButtonStackLayout.Vertical
    ) {
        // The label and the action switch together. With isGranted false, the button shows
        // allow_access and calls onAllowAccess. After the caller recomposes with true, the same
        // button shows addPhoto and calls onAddPhoto.
        AppButton(
            text = stringResource(if (isGranted) R.string.addPhoto else R.string.allow_access),
            onClick = { if (isGranted) onAddPhoto() else onAllowAccess() },
            type = ButtonType.Primary,
        )

        // Skipping is offered whatever the value of isGranted, so the user can continue without a
        // photo before or after granting access.
        AppButton(
            text = stringResource(R.string.btn_skip_photo),
            onClick = onSkipPhoto,
            type = ButtonType.Ghost,
        )
    }
}
