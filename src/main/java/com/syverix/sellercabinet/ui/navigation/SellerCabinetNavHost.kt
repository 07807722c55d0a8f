package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.sellercabinet.ui.PlatformBackHandler
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheet
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetParams
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageTexts
import com.syverix.sellercabinet.ui.screen.dialogs.DeleteConfirmationDialog
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitExceededErrorTexts
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitOption
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededSheet
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingParams
import com.aldenex.viewmodel.provideUIState
import kotlinx.serialization.json.Json

@Composable
internal fun AnimatedContentScope.MoreFiltersDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    // toRoute rebuilds the typed route from the entry's arguments, so this destination must be
    // registered for SellerCabinetRoute.MoreFilters.
    val route = entry.toRoute<SellerCabinetRoute.MoreFilters>()
    component.moreFiltersPage(controller, route.paramsJson) { effect ->
        handleMoreFiltersEffect(controller, effect)
    }
}

@Composable
internal fun DeleteConfirmationDestination(
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.DeleteConfirmation>()
    // Decoding runs on every recomposition. Malformed JSON in the route throws a
    // SerializationException during composition, so textsJson must be written with the
    // DialogDeleteTexts serializer.
    val texts = Json.decodeFromString<DialogDeleteTexts>(route.textsJson)
    // Confirm and cancel share this sender so both report through the same result path. Dismiss
    // gets only the controller and no sender.
    val sendResult: (String) -> Unit = { result ->
        sendDeleteConfirmationResult(controller, result)
    }
    DeleteConfirmationDialog(
        route.count,
        texts,
        { confirmDelete(sendResult) },
        { dismissDeleteConfirmation(controller) },
        { cancelDelete(sendResult) },
    )
}

@Composable
internal fun PackageLimitExceededDestination(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.PackageLimitExceeded>()
    // Both decodes repeat on each recomposition and throw on malformed JSON, so the route's JSON
    // fields must match the LimitOption and LimitExceededErrorTexts serializers.
    val options = Json.decodeFromString<List<LimitOption>>(route.optionsJson)
    val errorTexts = Json.decodeFromString<LimitExceededErrorTexts>(route.errorTextsJson)
    val params = PackageLimitExceededParams(
        route.title,
        route.subtitle,
        options,
        route.packageId,
        route.adIds,
        route.availableSlots,
        errorTexts,
    )
    // The factory runs only when this back-stack entry holds no PackageLimitExceededViewModel yet.
    // Params built on later recompositions are ignored and the model keeps its first values.
    val model = viewModel<PackageLimitExceededViewModel> {
        createPackageLimitExceededViewModel(component, params, this)
    }
    val state by model.provideUIState().collectAsState()

    // One-off effects of the sheet are handled once for the lifetime of the destination.
    LaunchedEffect(Unit) {
        collectPackageLimitExceededEffects(model, navigator, controller)
    }

    PlatformBackHandler(state.isLoading) { onPackageLimitExceededBack() }
    PackageLimitExceededSheet(
        state,
        { type -> selectLimitOption(model, type) },
        { onPackageLimitExceededConfirm(model) },
        { onPackageLimitExceededDismiss(model) },
    )
}

@Composable
internal fun ApplyPackageDestination(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    controller: NavHostController,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.ApplyPackage>()
    val texts = Json.decodeFromString<ApplyPackageTexts>(route.textsJson)
    val params = ApplyPackageSheetParams(
        route.packageId,
        route.adIds,
        route.count,
        route.packageName,
        route.duration,
        route.remainingSlots,
        texts,
    )
    // As with the limit sheet, params reach the model only on first creation for this entry.
    val model = viewModel<ApplyPackageSheetViewModel> {
        createApplyPackageSheetViewModel(component, params, this)
    }
    val state by model.provideUIState().collectAsState()

    // One-off effects of the sheet are handled once for the lifetime of the destination.
    LaunchedEffect(Unit) {
        collectApplyPackageEffects(model, navigator, controller)
    }

    PlatformBackHandler(state.isLoading) { onApplyPackageBack() }
    ApplyPackageSheet(
        state,
        model.texts,
        { onApplyPackageConfirm(model) },
        { onApplyPackageCancel(model) },
        { onApplyPackageDismiss(model) },
    )
}

@Composable
internal fun WalletPricingDestination(
    component: SellerCabinetUiComponent,
    controller: NavHostController,
    navigator: SellerCabinetNavigator,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SellerCabinetRoute.WalletPricing>()
    val params = WalletPricingParams(
        route.serviceType,
        route.serviceName,
        route.selectedAdIds,
        route.walletBalance,
        route.walletBalanceFormatted,
        route.source,
        route.successMessageTemplate,
    )
    // The route goes to the effect handler as well, so effects can read the same arguments the
    // params came from.
    component.walletPricingPage(params) { effect ->
        handleWalletPricingEffect(controller, navigator, route, effect)
    }
}
