/*
 * Renders the IMEI entry step of the ad-posting flow as a stateless Compose screen. All data
 * arrives as parameters, and every user action leaves through onEvent as an ImeiFlowEvent. The
 * caller owns the text and the error, so typing only emits TextChanged, and the field shows
 * whatever value comes back on recomposition. While loading, a skeleton replaces the body; with a
 * null payload the body stays blank, but the top bar and bottom controls still render in both
 * cases.
 */
package com.syverix.postad.internal.flows.imei

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.sectionheader.AppSectionHeader
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.decorBubbleInfo
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.flows.PostAdGenericStepSkeleton
import com.syverix.postad.internal.models.domain.ImeiPayload
import com.syverix.storybook.common.InputType
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.compose.clearFocusOnTap

/**
 * The default error of "" counts as no error, because the field tests isNullOrEmpty. A null value
 * is shown as an empty field.
 */
@Composable
fun ImeiFlowScreen(
	bar: ActionBar? = null,
	payload: ImeiPayload? = null,
	error: String? = "",
	value: String? = null,
	bottomControls: List<BottomControl> = emptyList(),
	isLoading: Boolean = false,
	onEvent: (ImeiFlowEvent) -> Unit
) {
	Scaffold(
		modifier = Modifier.fillMaxSize(),
		topBar = {
			AppTopAppBar(
				bar?.title ?: "",
				icon = ArrowsAndActions24.IcArrowBackShort,
				onIconClick = { onEvent(ImeiFlowEvent.OnBackClick) })
		},
		bottomBar = {
			if (bottomControls.isNotEmpty()) {
				// Each tap forwards the tapped control itself, so the caller decides which step
				// follows.
				BottomControlsBar(bottomControls) { bc -> onEvent(ImeiFlowEvent.NextStepClick(bc)) }
			}
		},
		containerColor = DsTheme.colors.background.primary
	) { padding ->
		if (isLoading) {
			PostAdGenericStepSkeleton(
				modifier = Modifier
					.fillMaxSize()
					.padding(padding)
			)
			// The early return keeps the form from drawing over the skeleton, while the top and
			// bottom bars outside this lambda stay visible and clickable.
			return@Scaffold
		}
		// Checked after isLoading, so a missing payload during loading still shows the skeleton.
		if (payload == null) return@Scaffold
		
		// Scaffold insets are applied before verticalScroll, so they stay fixed while the content
		// scrolls. The 16dp horizontal padding comes after it and insets the scrolled content.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(padding)
				.verticalScroll(rememberScrollState())
				.padding(horizontal = 16.dp)
				.clearFocusOnTap(),
		) {
			// Title
			Spacer(Modifier.height(16.dp))
			AppSectionHeader(payload.title, modifier = Modifier.fillMaxWidth())
			
			// Subtitle
			Spacer(Modifier.height(4.dp))
			Text(
				text = payload.subtitle,
				style = MaterialTheme.appTypography.body1,
				color = MaterialTheme.colorScheme.textSecondary
			)
			
			// Benefits
			if (payload.benefits.isNotEmpty()) {
				Spacer(Modifier.height(8.dp))
				// Each benefit becomes its own line with a "• " prefix, so a list of three strings
				// yields three text rows.
				payload.benefits.forEach { benefit ->
					Text(
						text = "• $benefit",
						style = MaterialTheme.appTypography.body1,
						color = MaterialTheme.colorScheme.textSecondary,
						modifier = Modifier.padding(vertical = 2.dp)
					)
				}
			}
			
			Spacer(Modifier.height(16.dp))
			
			// Input
			Row(
				Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(8.dp),
				verticalAlignment = Alignment.Top
			) {
				// weight(1f) gives the field all the row width the scan button leaves. The payload
				// formatter sets the keyboard type, the maximum length and, when digitsOnly is
				// set, a filter of the ten ASCII digits.
				AppTextField(
					modifier = Modifier.weight(1f),
					value = value.orEmpty(),
					onValueChange = { onEvent(ImeiFlowEvent.TextChanged(it)) },
					hint = payload.placeholder,
					keyboardType = InputType.getType(
						payload.formatter.keyboard
					).toKeyboardType(),
					isError = error.isNullOrEmpty().not(),
					errorText = error,
					singleLine = true,
					filter = if (payload.formatter.digitsOnly) "0123456789" else null,
					maxLength = payload.formatter.maxLength,
				)
				// The scan button only emits OnScanClick; any scanned result must come back
				// through the value parameter.
				AppButton(
					text = payload.scanButtonTitle,
					type = ButtonType.Secondary,
					onClick = { onEvent(ImeiFlowEvent.OnScanClick) }
				)
			}
			
			// Hints block
			if (payload.hintTitle.isNotEmpty() && payload.hints.isNotEmpty()) {
				// The block needs both a title and at least one hint: a title without hints, or
				// hints without a title, hides it entirely.
				Spacer(Modifier.height(16.dp))
				Column(
					Modifier
						.fillMaxWidth()
						.clip(RoundedCornerShape(12.dp))
						.background(MaterialTheme.colorScheme.decorBubbleInfo)
						.padding(16.dp)
				) {
					Text(
						text = payload.hintTitle,
						color = MaterialTheme.colorScheme.textPrimary,
						style = MaterialTheme.appTypography.body1.bold
					)
					Spacer(Modifier.height(8.dp))
					payload.hints.forEach { hint ->
						Text(
							text = "• $hint",
							color = MaterialTheme.colorScheme.textSecondary,
							style = MaterialTheme.appTypography.body2,
							modifier = Modifier.padding(vertical = 2.dp)
						)
					}
				}
			}
			
			// Bottom spacing keeps the last element clear of the bottom bar edge when scrolled to
			// the end.
			Spacer(Modifier.height(16.dp))
		}
	}
}
