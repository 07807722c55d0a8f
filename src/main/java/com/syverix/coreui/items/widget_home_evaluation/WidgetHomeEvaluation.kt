package com.syverix.coreui.items.widget_home_evaluation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.bazaraki.R
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.input.AppInput
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.bold

/**
 * Listing card that invites the user to value a home: the title, a postal code field and a submit
 * button. Input goes out through [onEvent]; the caller keeps the state in [item].
 */
@Composable
fun WidgetHomeEvaluation(
    item: WidgetHomeEvaluationItem,
    onEvent: (WidgetHomeEvaluationEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppSpacing.Core.s4)
            .background(DsTheme.colors.background.secondary, AppRadius.surfaceShape)
            .padding(AppSpacing.Core.s4),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s3),
    ) {
        item.title?.let {
            Text(text = it, style = DsTheme.typography.h4.bold, color = DsTheme.colors.textAndIcon.primary)
        }
        AppInput(
            value = item.postalCode.text,
            onValueChange = { onEvent(WidgetHomeEvaluationEvent.WidgetPostalCodeChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.widget_home_evaluation_location_feature_placeholder),
            error = item.postalCode.errorText,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        AppButton(
            text = stringResource(R.string.widget_home_evaluation_do_magic),
            onClick = { onEvent(WidgetHomeEvaluationEvent.WidgetSubmitButtonClicked) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
