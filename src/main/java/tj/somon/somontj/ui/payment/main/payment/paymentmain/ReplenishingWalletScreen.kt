/*
 * Draws the wallet top-up screen from a single UiState and sends every user action back as a
 * ReplenishingWalletEvent through onEvent, so the composables keep no state of their own. The
 * screen chooses one of three bodies: shimmer placeholders while loading, a retry view on error,
 * or the amount card stacked above the payment-method card. The submit bar and the new-amount
 * dialog sit outside that choice and depend only on their own flags. The amount field is
 * controlled: it shows state.amountInput, and edits reach the screen again only after the state
 * holder stores them.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.compose.ShimmerEffect
import com.aldenex.compose.TemporaryProblem
import tj.somon.somontj.extension.validateInputAmountByApplicationType
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsNewAmountDialog

/**
 * Loading is checked before error, so if isLoading and isError are both true the shimmer is shown
 * and the submit bar stays hidden. The dialog is composed beside the Scaffold rather than in place
 * of it, so the screen stays drawn underneath. Closing the dialog depends on the state holder
 * clearing isNewAmountDialogVisible after the confirm or cancel event.
 */
@Suppress("LongMethod")
@Composable
internal fun ReplenishingWalletScreen(
    state: ReplenishingWalletState.UiState,
    onEvent: (ReplenishingWalletEvent) -> Unit
) {

    // The same ScrollState is passed to both the loading column and the content column, so the
    // scroll position is held at screen level rather than inside either branch.
    val verticalScrollContent = rememberScrollState()

    // The if has no braces, so only the dialog call is conditional and the Scaffold below always
    // runs.
    if (state.isNewAmountDialogVisible)
        PaymentsNewAmountDialog(
            onContinueClick = { onEvent(ReplenishingWalletEvent.OnConfirmNewAmountDialog) },
            onCancelClick = { onEvent(ReplenishingWalletEvent.OnCancelNewAmountDialog) }
        )

    Scaffold(
        bottomBar = {
            if (state.isLoading.not() && state.isError.not()) {
                // The lambda is keyed on state as well as onEvent, so a new one is built whenever
                // state changes. It captures the current amountInput; keyed on onEvent alone, it
                // would keep submitting the amount from its first composition.
                val onPrimaryButtonClick = remember(onEvent, state) {
                    { onEvent(ReplenishingWalletEvent.OnSubmitClick(state.amountInput)) }
                }

                // The button is enabled only with a non-empty input and no amountError. For
                // example, "" stays disabled, while "500" with a null error is enabled.
                // isButtonLoading switches the button to its loading look, separately from the
                // screen-wide isLoading.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    text = stringResource(R.string.replenishing_submit_button),
                    isLoading = state.isButtonLoading,
                    enabled = state.amountError == null && state.amountInput.isNotEmpty(),
                    onClick = onPrimaryButtonClick,
                )
            }
        }
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current
        // Only the start, end and bottom insets from the Scaffold are applied. Start and end are
        // resolved against the current layout direction, so they swap sides in right-to-left
        // layouts.
        val modifier = Modifier.padding(
            start = paddingValues.calculateStartPadding(layoutDirection),
            end = paddingValues.calculateEndPadding(layoutDirection),
            bottom = paddingValues.calculateBottomPadding(),
        )

        if (state.isLoading) {
            Column(
                modifier = modifier
                    .verticalScroll(verticalScrollContent)
                    .background(MaterialTheme.colorScheme.backgroundSecondary),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                AmountSectionShimmer()
                PaymentMethodsSectionShimmer()
            }
        } else if (state.isError) {
            // The retry view fills the whole body before the inset padding is added, and its
            // button sends OnRefresh.
            TemporaryProblem(
                modifier = Modifier.fillMaxSize().then(modifier),
                title = stringResource(R.string.common_error_title),
                text = stringResource(R.string.common_error_description),
                buttonText = stringResource(R.string.retry),
                onClick = remember(onEvent) { { onEvent(ReplenishingWalletEvent.OnRefresh) } }
            )
        } else {
            Column(
                modifier = modifier
                    .verticalScroll(verticalScrollContent)
                    .background(MaterialTheme.colorScheme.backgroundSecondary),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The amount card has rounded bottom corners and the methods card has rounded top
                // corners. The 8dp spacedBy gap shows the secondary background between them as a
                // separator.
                AmountSection(state, onEvent)
                PaymentMethodsSection(state, onEvent)
            }
        }
    }
}

/**
 * Builds the amount card in this order: the hint line, the amount field, an optional error line,
 * and a row of suggestion chips.
 */
@Suppress("LongMethod")
@Composable
private fun AmountSection(
    state: ReplenishingWalletState.UiState,
    onEvent: (ReplenishingWalletEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp,
                )
            )
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            text = state.maxAmountHint,
            style = MaterialTheme.appTypography.caption,
            color = MaterialTheme.colorScheme.textPrimary
        )

        // The error is read once into a local val, so the null check and the Text further down use
        // the same value.
        val error = state.amountError
        // The cursor takes the error colour whenever amountError is non-null, so the caret and the
        // error text below change together.
        val cursorColor = if (state.amountError != null) {
            MaterialTheme.colorScheme.error
        } else {
            MaterialTheme.colorScheme.textPrimary
        }

        val textStyle = MaterialTheme.appTypography.h1.copy(color = MaterialTheme.colorScheme.textPrimary)
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)

        // An empty string is always forwarded, so the user can clear the field. Any other edit is
        // forwarded only if validateInputAmountByApplicationType accepts it. A rejected edit sends
        // no event, and since the field shows state.amountInput, it keeps showing the previous
        // text. The lambda reads nothing from state, so keying it on onEvent alone does not leave
        // it stale.
        val onValueChange = remember(onEvent) {
            { newValue: String ->
                if (newValue.isEmpty() || newValue.validateInputAmountByApplicationType()) {
                    onEvent(ReplenishingWalletEvent.OnAmountChanged(newValue))
                }
            }
        }

        // singleLine keeps the large h1 amount on one row, and the Number keyboard only sets which
        // keyboard appears. Characters are still filtered by onValueChange.
        BasicTextField(
            value = state.amountInput,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The currency symbol is drawn as a fixed prefix in the decoration, so it is
                    // never part of amountInput and never reaches OnAmountChanged.
                    Text(
                        text = state.currencySymbol,
                        style = MaterialTheme.appTypography.captionL,
                        color = MaterialTheme.colorScheme.textSecondary
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // weight(1f) gives the input all the width left after the symbol. The
                    // placeholder and innerTextField share this Box, so the "0" sits in the same
                    // spot as the typed text.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The grey "0" hint is drawn only while the input is blank, and it is
                        // composed before innerTextField so the caret is drawn over it.
                        if (state.amountInput.isBlank()) {
                            Text(
                                text = "0",
                                style = MaterialTheme.appTypography.h1,
                                color = MaterialTheme.colorScheme.textSecondary
                            )
                        }
                        innerTextField()
                    }
                }
            }
        )

        // The message comes straight from state. Hiding it depends on the state holder setting
        // amountError back to null.
        if (error != null) {
            Text(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                text = error,
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.colorScheme.error
            )
        }

        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip sends its value through OnAmountChanged, which validates it like typed input.
            items(state.amountSuggestions) { suggestion ->
                AmountSuggestionChip(
                    text = suggestion.text,
                    onClick = { onEvent(ReplenishingWalletEvent.OnAmountChanged(suggestion.value.toString())) },
                )
            }
        }
    }
}

/**
 * Placeholder version of the amount card, with the same bottom-rounded shape and padding: a 120×16
 * hint bar, a 56dp-high field bar, and three 80×36 chip bars.
 */
@Suppress("MagicNumber")
@Composable
fun AmountSectionShimmer() {
    // Each placeholder starts from this clipped, tertiary-coloured base and adds its own size
    // after it.
    val shimmerModifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .background(MaterialTheme.colorScheme.backgroundTertiary)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp,
                )
            )
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerEffect(shimmerModifier.width(120.dp).height(16.dp), durationMillis = 1000)
        ShimmerEffect(shimmerModifier.fillMaxWidth().height(56.dp), durationMillis = 1000)
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(3) {
                ShimmerEffect(
                    modifier = shimmerModifier
                        .width(80.dp)
                        .height(36.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    durationMillis = 1000
                )
            }
        }
    }
}

/**
 * A flat chip with no elevation. The whole Surface is clickable, so a tap anywhere on the chip
 * runs onClick.
 */
@Composable
internal fun AmountSuggestionChip(text: String, onClick: () -> Unit) {
    val chipShape = RoundedCornerShape(12.dp)
    val containerColor = MaterialTheme.colorScheme.backgroundSecondary
    Surface(
        modifier = Modifier
            .wrapContentHeight()
            .clickable(onClick = onClick),
        shape = chipShape,
        color = containerColor,
        shadowElevation = 0.dp,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
            text = text,
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textPrimary
        )
    }
}

/**
 * A method is marked selected when its id equals selectedPaymentMethodId. If no id matches, no
 * radio is selected, and options with the same id are all marked selected together.
 */
@Suppress("LongMethod")
@Composable
private fun PaymentMethodsSection(
    state: ReplenishingWalletState.UiState,
    onEvent: (ReplenishingWalletEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                )
            )
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(
                start = Dimens.size4x,
                top = Dimens.size4x,
                end = Dimens.size4x,
                bottom = Dimens.size2x
            ),
            text = stringResource(R.string.replenishing_payment_method_title),
            style = MaterialTheme.appTypography.h4.medium,
            fontWeight = FontWeight.SemiBold,
        )

        state.paymentOptions.forEach { option ->
            val isSelected = option.id == state.selectedPaymentMethodId
            // The lambda takes the id as an argument, so the same lambda works for every option,
            // and PaymentMethodItem supplies its own model.id when it calls it.
            val onOptionClick = remember(onEvent) {
                { id: String -> onEvent(ReplenishingWalletEvent.OnMethodSelected(id)) }
            }
            PaymentMethodItem(option, isSelected, onOptionClick)
        }

        // The extra row leading to other methods is added only when
        // isAnotherPaymentOptionsAvailable is true. Tapping it sends OnNavigateToAnotherMethod.
        if (state.isAnotherPaymentOptionsAvailable) {
            NavigationMethodButton(
                remember(onEvent) {
                    { onEvent(ReplenishingWalletEvent.OnNavigateToAnotherMethod) }
                }
            )
        }
    }
}

/**
 * Placeholder version of the methods card: a title bar, three rows laid out like PaymentMethodItem
 * (icon, title, round radio), and one more row laid out like the navigation button.
 */
@Composable
private fun PaymentMethodsSectionShimmer() {
    val shimmerModifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .background(MaterialTheme.colorScheme.backgroundTertiary)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerEffect(shimmerModifier.width(180.dp).height(20.dp), durationMillis = 1000)
        // This spacer adds to the column's 12dp spacedBy on both sides, so the gap between the
        // title bar and the first row is 12 + 12 + 12 = 36dp.
        Spacer(modifier = Modifier.height(12.dp))
        repeat(3) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerEffect(shimmerModifier.size(40.dp, 32.dp).clip(RoundedCornerShape(4.dp)), durationMillis = 1000)
                Spacer(modifier = Modifier.width(24.dp))
                // weight(1f) lets the text bar stretch between the fixed icon and the radio
                // placeholders, matching the title in PaymentMethodItem.
                ShimmerEffect(shimmerModifier.weight(1f).height(20.dp), durationMillis = 1000)
                Spacer(modifier = Modifier.width(8.dp))
                ShimmerEffect(shimmerModifier.size(24.dp).clip(RoundedCornerShape(12.dp)), durationMillis = 1000)
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.padding(start = 16.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerEffect(shimmerModifier.size(24.dp).clip(RoundedCornerShape(4.dp)), durationMillis = 1000)
            Spacer(modifier = Modifier.width(24.dp))
            ShimmerEffect(shimmerModifier.weight(1f).height(20.dp), durationMillis = 1000)
            Spacer(modifier = Modifier.width(8.dp))
            ShimmerEffect(shimmerModifier.size(32.dp).clip(RoundedCornerShape(4.dp)), durationMillis = 1000)
        }
    }
}

/**
 * A tap anywhere in the row reports model.id through onClick. The radio button gets no click
 * handler here, so it only shows isSelected, and any change of selection comes back through state.
 */
@Composable
private fun PaymentMethodItem(
    model: ReplenishingWalletUiModel,
    isSelected: Boolean,
    onClick: (String) -> Unit,
) {
    // The lambda is keyed on model and onClick, so when a row moves to a different model, the
    // click sends that model's id.
    val itemClickable = remember(model, onClick) { { onClick(model.id) } }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .heightIn(min = Dimens.size14x)
            .clickable(onClick = itemClickable),
        color = Color.Transparent
    ) {
        Row(
            modifier = Modifier
                .padding(start = Dimens.size4x, end = Dimens.size6x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a fixed size and uses ContentScale.Fit, so logos of any aspect ratio
            // fit inside iconSizeL without being cropped.
            AppAsyncImage(
                url = model.iconUrl,
                modifier = Modifier
                    .padding(Dimens.size1x)
                    .size(Dimens.iconSizeL),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.width(Dimens.size4x))
            // The title takes the remaining width and is cut to one ellipsized line, so a long
            // method name never pushes the radio button out of the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.size3x),
                text = model.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary
            )
            AppRadioButton(
                modifier = Modifier.size(24.dp),
                selected = isSelected
            )
        }
    }
}

/**
 * Uses the same row frame as PaymentMethodItem: full width, minimum height size14x, transparent
 * and fully clickable. The inner content is left to NavigationMethodButtonContent.
 */
@Composable
private fun NavigationMethodButton(onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .heightIn(min = Dimens.size14x)
            .clickable(onClick = onClick),
        color = Color.Transparent
    ) {
        NavigationMethodButtonContent()
    }
}
