/*
 * Shows a promotional screen for a VIP score offer in Compose. ScoreVipPromoPage gets a view model
 * from the current ViewModelStoreOwner, creating it with the factory if needed, collects its UI
 * state and passes that state and the model's event handler to the stateless ScoreVipPromoScreen.
 * The screen draws a toolbar, a scrollable promo card and an optional call-to-action button, and
 * turns back and button taps into ScoreVipPromoEvent values sent to the model. Navigation effects
 * go to the caller through onNavigate, which is wired in a launched effect. Every text is looked
 * up by key in the state's uiTexts map; a missing key gives an empty toolbar title or hides the
 * element.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syverix.icons._16.Basic16
import com.syverix.icons._16.basic.icCheckCircleFill16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.palette.accentLink
import com.syverix.palette.accentPositive
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTintedInfo
import com.syverix.palette.textPrimary
import com.syverix.sellercabinet.ui.resources.Res
import com.syverix.sellercabinet.ui.resources.img_score_vip_promo
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

import org.jetbrains.compose.resources.painterResource

@Composable
fun ScoreVipPromoPage(
    factory: (params: ScoreVipPromoParams) -> ScoreVipPromoViewModel,
    params: ScoreVipPromoParams,
    onNavigate: (destination: ScoreVipPromoEffect) -> Unit
) {
    // Without an owner there is nowhere to keep the view model, so composition stops here with an
    // IllegalStateException from error().
    val owner = LocalViewModelStoreOwner.current ?: run {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }

    // The view model is scoped to the owner, so the initializer, and with it factory(params), runs
    // only when the store has no ScoreVipPromoViewModel yet. On later recompositions the stored
    // instance is returned and the factory is not called again.
    val model: ScoreVipPromoViewModel = viewModel(
        viewModelStoreOwner = owner,
        factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(ScoreVipPromoViewModel::class) { factory(params) }
        }.build(),
    )

    // Each new value emitted by the model triggers a recomposition that reads state.value.
    val state = model.provideUIState().collectAsState()

    // With Unit as the key, this coroutine starts once when the page enters composition and is
    // cancelled when it leaves, instead of restarting on every recomposition.
    LaunchedEffect(Unit) {
        model.provideNavigation(onNavigate)
    }

    // remember(model) keeps one function reference across recompositions, so the screen is not
    // handed a fresh lambda each time. The reference only changes when the model instance changes.
    ScoreVipPromoScreen(state.value, onEvent = remember(model) { model::onEvent })
}

/**
 * Renders whatever state it is given and reports user actions only through onEvent, so it can be
 * driven without a view model.
 */
@Composable
fun ScoreVipPromoScreen(
    screen: ScoreVipPromoState,
    onEvent: (ScoreVipPromoEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = screen.uiTexts["score_promo_screen_title"].orEmpty(),
                navigationIcon = ArrowsAndActions24.icArrowBackShort,
                onNavigationClick = { onEvent(ScoreVipPromoEvent.NavigateBack) }
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundPrimary,
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .padding(Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this scrolling column all the height left over after the button.
            // The button stays at the bottom while a tall card scrolls above it.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PromoCard(screen)
            }
            val cta = screen.uiTexts["score_promo_cta"]
            // A null or blank CTA text removes the button entirely, and with it the only way to
            // send ContinueClicked from this screen.
            if (!cta.isNullOrBlank()) {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.size4x),
                    text = cta,
                    onClick = { onEvent(ScoreVipPromoEvent.ContinueClicked) }
                )
            }
        }
    }
}

@Composable
private fun PromoCard(
    screen: ScoreVipPromoState,
    modifier: Modifier = Modifier,
) {
    // Two backgrounds are layered with the same rounded shape. The solid tint is painted first,
    // then the gradient on top.
    val promoBgColor = MaterialTheme.colorScheme.backgroundTintedInfo
    val promoBgGradientColor = MaterialTheme.colorScheme.accentLink
    // The first argument of Color.copy is alpha, so the accent color runs from 8% opacity at the
    // top to 25% at the bottom. The tint below shows through the gradient.
    val promoBgGradient = Brush.verticalGradient(
        colors = listOf(
            promoBgGradientColor.copy(0.08f),
            promoBgGradientColor.copy(0.25f)
        )
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = promoBgColor,
                shape = RoundedCornerShape(Dimens.size4x)
            )
            .background(
                brush = promoBgGradient,
                shape = RoundedCornerShape(Dimens.size4x)
            )
            .padding(horizontal = Dimens.size1x, vertical = Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size4x),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image size is the sum of two dimension tokens. It is decorative, so it has no
        // content description.
        Image(
            painter = painterResource(Res.drawable.img_score_vip_promo),
            modifier = Modifier
                .size(Dimens.size20x + Dimens.size4x),
            contentDescription = null
        )

        // This horizontal padding adds to the card's own horizontal padding of size1x, so the
        // texts sit further in from the edges than the image and the benefits list.
        Column(
            modifier = Modifier.padding(horizontal = Dimens.size4x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val promoTitle = screen.uiTexts["score_promo_title"]
            if (!promoTitle.isNullOrBlank()) {
                Text(
                    text = promoTitle,
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.h3.medium
                )
            }

            val promoSubtitle = screen.uiTexts["score_promo_subtitle"]
            if (!promoSubtitle.isNullOrBlank()) {
                Text(
                    text = promoSubtitle,
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.body2
                )
            }
        }

        // The benefits panel has its own background and padding, so it is skipped for an empty
        // list rather than drawn as an empty box.
        if (screen.benefits.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(Dimens.size3x)
                    )
                    .padding(Dimens.size3x),
                verticalArrangement = Arrangement.spacedBy(Dimens.size3x),
                horizontalAlignment = Alignment.Start
            ) {
                // One row is drawn for each entry, in list order, and duplicate entries are shown
                // as separate rows.
                for (point in screen.benefits) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Basic16.icCheckCircleFill16,
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.iconSizeS),
                            tint = MaterialTheme.colorScheme.accentPositive
                        )
                        Text(
                            text = point,
                            color = MaterialTheme.colorScheme.textPrimary,
                            style = MaterialTheme.appTypography.caption
                        )
                    }
                }
            }
        }
    }
}
