/*
 * Shows a success message in a modal bottom sheet and reports closing as a single event. The
 * view-model overload collects UI state and forwards every event to handleEvent. The stateless
 * overload draws the sheet only while successContent is non-null. Inside, a scrolling column
 * stacks an image, title, subtitle, an optional promo plate and a full-width close button.
 */
package com.syverix.advert.review.presentation.screen.success

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.advert.review.R
import com.syverix.advert.review.domain.model.PromoSuccess
import com.syverix.advert.review.domain.model.SuccessContent
import com.syverix.advert.review.presentation.component.ActionButton
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.reviewpromo.GiveawayPromoSuccessPlate
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideUIState

@Composable
fun SuccessScreen(model: SuccessViewModel) {
    // Collecting the state here recomposes the screen on each new emission, so the sheet appears
    // as soon as content arrives.
    val state by model.provideUIState().collectAsState()

    // Delegates to the stateless overload, which knows nothing of the view model and only emits
    // SuccessEvent values.
    SuccessScreen(state) { model.handleEvent(it) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuccessScreen(state: SuccessState, onEvent: (SuccessEvent) -> Unit) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height instead of
    // stopping halfway. Remembering it keeps the sheet's position across recompositions.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet is shown only once the success content is available
    state.successContent?.let { content ->
        ModalBottomSheet(
            onDismissRequest = { onEvent(SuccessEvent.CloseEvent) },
            sheetState       = sheetState,
            containerColor   = MaterialTheme.colorScheme.surface,
        ) {
            // The close button sends the same CloseEvent as dismissing the sheet, so both paths
            // need only one handler.
            SuccessSheetContent(
                content      = content,
                promoSuccess = state.promoSuccess,
                onClose      = { onEvent(SuccessEvent.CloseEvent) },
            )
        }
    }
}

@Composable
private fun SuccessSheetContent(
    content      : SuccessContent,
    promoSuccess : PromoSuccess?,
    onClose      : () -> Unit,
) {
    // Scroll comes before padding, so the padding sits inside the scrolling area and moves with
    // the content. This keeps tall content, such as a long subtitle plus the promo plate,
    // reachable on short screens.
    Column(
        modifier            = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.size4x)
            .padding(top = Dimens.size6x, bottom = Dimens.size8x),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter            = painterResource(R.drawable.img_thx),
            contentDescription = stringResource(R.string.cd_success),
            modifier           = Modifier.size(120.dp),
        )

        Spacer(Modifier.height(Dimens.size3x))

        Text(
            text      = content.title,
            style     = MaterialTheme.appTypography.h3.bold,
            color     = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(Dimens.size2x))

        Text(
            text      = content.subtitle,
            style     = MaterialTheme.appTypography.body1,
            color     = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )

        // The promo plate and its spacer appear only when promoSuccess is non-null. Without a
        // promo, the subtitle is followed directly by the size6x gap before the button.
        promoSuccess?.let { promo ->
            Spacer(Modifier.height(Dimens.size4x))
            GiveawayPromoSuccessPlate(
                firstLine  = promo.title,
                secondLine = promo.subtitle,
            )
        }

        Spacer(Modifier.height(Dimens.size6x))

        // The button label comes from the content, so the screen itself holds no close text.
        ActionButton(
            text     = content.ctaClose,
            modifier = Modifier.fillMaxWidth(),
            onClick  = onClose,
        )
    }
}
