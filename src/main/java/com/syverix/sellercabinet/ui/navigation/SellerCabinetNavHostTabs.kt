/*
 * Hosts the seller cabinet's navigation graph in Compose. One NavController is driven from three
 * sources: requests collected from the navigator, bottom-navigation taps, and callbacks passed
 * into the pages. The graph registers the Tab screen as its start and anchor, then many
 * bottom-sheet dialogs and full-screen pages. Data moves between destinations through
 * SavedStateHandle: a caller writes input keys into its own entry, the sheet reads them from the
 * previous entry and writes result keys back before popping. Several dialogs share one
 * SellerCabinetRootHostContainerViewModel scoped to the Tab entry, so its state outlives each
 * sheet.
 */
package com.syverix.sellercabinet.ui.navigation

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetEvent
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetParams
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitOptionType
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededEvent
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import com.syverix.sellercabinet.ui.screen.score.PaywallOptionsEffect
import com.aldenex.viewmodel.setNullable

/**
 * Composes the whole seller cabinet navigation host; component supplies every page, factory and
 * settings object, navigator emits navigation requests, and bottomNavRequest is a counter whose
 * changes re-run the tab-switch effect.
 */
@Suppress("UNCHECKED_CAST")
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun SellerCabinetNavHost(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    bottomNavRequest: Int,
    modifier: Modifier = Modifier,
) {
    // The controller is remembered, so the back stack survives recomposition; every route change
    // below goes through this single instance.
    val navController = androidx.navigation.compose.rememberNavController()

    // Keyed on navigator, so collection restarts only for a new navigator instance; collect
    // suspends for the life of the composition and handles requests one at a time, in emission
    // order.
    LaunchedEffect(navigator) {
        navigator.requests.collect { request ->
            when (request) {
                is SellerCabinetNavigator.Request.Navigate -> {
                    // Plain push of the requested route on top of the current stack, with no
                    // popUpTo.
                    navController.navigate(request.route)
                }
                is SellerCabinetNavigator.Request.Pop -> {
                    // Pops whatever is on top; the boolean result is ignored, so a pop on a stack
                    // with nothing to remove does nothing further here.
                    navController.popBackStack()
                }
                is SellerCabinetNavigator.Request.ToTab -> {
                    // popUpTo Tab inclusive removes the existing Tab entry and everything above it
                    // before pushing the new one, e.g. [Tab(A), Filters, Error] becomes [Tab(B)],
                    // so the stack keeps one Tab entry.
                    navController.navigate(SellerCabinetRoute.Tab(request.tab.name)) {
                        popUpTo<SellerCabinetRoute.Tab> { inclusive = true }
                    }
                }
                is SellerCabinetNavigator.Request.OpenWalletPricing -> {
                    // Skips the push when WalletPricing is already the current destination, so
                    // repeated requests do not stack copies; a null current destination gives
                    // null, which is not true, so it navigates.
                    if (navController.currentDestination?.hasRoute<SellerCabinetRoute.WalletPricing>() != true) {
                        navController.navigate(SellerCabinetRoute.WalletPricing(source = request.source))
                    }
                }
                is SellerCabinetNavigator.Request.OpenPaywallOptions -> {
                    // The raw JSON string travels as a route argument and is read back by the
                    // PaywallOptions dialog below.
                    navController.navigate(SellerCabinetRoute.PaywallOptions(request.rawJson))
                }
            }
        }
    }

    // Read during composition, so the tab-switch effect sees the value from the composition in
    // which bottomNavRequest changed.
    val shouldDisableNavigation = shouldDisableBottomNavigation(navController.currentDestination)

    // Keyed on the settings instance: when the host leaves composition or settings is replaced,
    // the last visited category params are cleared.
    DisposableEffect(component.settings) {
        val component = component
        // Captured before onDispose, so cleanup acts on the same settings instance the effect
        // started with, even if the component later exposes another one.
        val settings = component.settings
        onDispose { settings.clearLastVisitedCategoryParams() }
    }

    // Relaunches only when the counter value changes; zero or negative values and taps while
    // navigation is disabled do nothing, and the target tab comes from component.locationTab, not
    // from the counter.
    LaunchedEffect(bottomNavRequest) {
        if (bottomNavRequest > 0 && !shouldDisableNavigation) {
            val currentTab = component.locationTab.tab

            // Если мы уже на вкладке Tab, то мы остаемся в ней
            if (navController.currentDestination?.hasRoute<SellerCabinetRoute.Tab>() == true) {
                // Просто переходим на выбранную вкладку, если она отличается от текущей
                val currentTabRoute = navController.currentBackStackEntry?.toRoute<SellerCabinetRoute.Tab>()
                // Compares by the enum name string; a null current entry yields null, which counts
                // as different and leads to navigation.
                if (currentTabRoute?.tabName != currentTab.name) {
                    navController.navigate(SellerCabinetRoute.Tab(tabName = currentTab.name)) {
                        popUpTo<SellerCabinetRoute.Tab> { inclusive = true }
                    }
                }
            } else {
                // Если мы не на вкладке, то переходим на вкладку
                navController.navigate(SellerCabinetRoute.Tab(tabName = currentTab.name)) {
                    // Both branches use the same replace-the-Tab navigation; the split only adds
                    // the skip for re-selecting the tab already shown.
                    popUpTo<SellerCabinetRoute.Tab> { inclusive = true }
                }
            }
        }
    }

    // The Box fills the given space and holds the NavHost as its only child.
    Box(modifier = modifier.fillMaxSize()) {

        // The Tab class is both the start destination and the anchor that the popUpTo and
        // rememberParentEntry calls look up, so it must stay on the back stack below every other
        // destination.
        NavHost(navController = navController, startDestination = SellerCabinetRoute.Tab::class, modifier = Modifier.fillMaxSize()) {
            // screens
            composable<SellerCabinetRoute.Tab>(
                enterTransition = {
                    fadeIn(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                    slideInHorizontally(initialOffsetX = { it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                exitTransition = {
                    fadeOut(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                    slideOutHorizontally(targetOffsetX = { -it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                popEnterTransition = {
                    fadeIn(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                    slideInHorizontally(initialOffsetX = { -it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                popExitTransition = {
                    fadeOut(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                    slideOutHorizontally(targetOffsetX = { it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                }
            ) { backStackEntry ->
                val routeInfo = backStackEntry.toRoute<SellerCabinetRoute.Tab>()
                // The typed route is converted together with navController before it reaches the
                // screen.
                val tab = routeInfo.toSellerCabinetTabWithParams(navController)

                // The screen receives the converted tab and a bare Modifier, not the host's
                // modifier.
                MyProgressScreen(tab, Modifier)
            }

            // Welcome sheet: reads the title from the Tab-scoped view model and closes itself by
            // popping.
            dialog<SellerCabinetRoute.Welcome> {
                // Scoping the view model to the Tab entry instead of this dialog lets the Welcome,
                // Error and Retry sheets share one instance that survives each sheet's dismissal.
                val backStackEntry = it.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                val viewModel = viewModel<SellerCabinetRootHostContainerViewModel>(
                    viewModelStoreOwner = backStackEntry,
                    factory = component.rootHostContainerViewModelFactory,
                )
                // viewModel.title is passed as the format argument of the localized string.
                val text = stringResource(
                    id = Resource.string.seller_cabinet_seller_cabinet_welcome_bottom_sheet_text,
                    viewModel.title
                )
                // The dismiss callback is a reference to popBackStack, so closing the sheet
                // removes this dialog entry.
                WelcomeBottomSheet(text, navController::popBackStack)
            }

            // Delay sheet with no route arguments and no callbacks.
            dialog<SellerCabinetRoute.Delay> {
                DelayBottomSheet()
            }

            // Error sheet: every displayed value comes from the typed route, while the debug data
            // comes from the shared root view model.
            dialog<SellerCabinetRoute.Error> { entry ->
                val route = entry.toRoute<SellerCabinetRoute.Error>()
                val title = route.title
                val text = route.text
                val retry = route.isRetryEnabled
                val triggerCategory = route.triggerCategory
                // The trace id is shown as the sheet's description text.
                val traceId = route.traceId

                val rootEntry =
                    entry.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                // Same factory and same Tab owner as the Welcome sheet, so this returns the
                // already created instance when one exists.
                val viewModel = viewModel<SellerCabinetRootHostContainerViewModel>(
                    viewModelStoreOwner = rootEntry,
                    factory = component.rootHostContainerViewModelFactory,
                )
                // getRootScreenError may return null, and the safe call then passes null debug
                // data.
                BottomSheetDialogDestination(
                    getRootScreenError(viewModel.state)?.debugData
                ) {
                    // On retry the trigger category and a Manual refresh flag are written into the
                    // Tab entry's handle before popping; the writes happen while this dialog is
                    // still on top, and the Tab screen reads them once it is shown again.
                    ErrorBottomSheet(
                        title = title,
                        text = text,
                        description = traceId,
                        visibleTryAgain = retry,
                        onTryAgainClick = {
                            val parentEntry = entry.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                            val parentSavedStateHandle = parentEntry.savedStateHandle
                            parentSavedStateHandle[TriggerCategoryKey] = triggerCategory
                            parentSavedStateHandle[RefreshingStateKey] = IsRefreshing.Manual
                            navController.popBackStack()
                        }
                    )
                }
            }

            // Retry sheet: like Error, but with no route arguments and only the refresh flag as
            // its result.
            dialog<SellerCabinetRoute.Retry> {
                val rootEntry =
                    it.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                val viewModel = viewModel<SellerCabinetRootHostContainerViewModel>(
                    viewModelStoreOwner = rootEntry,
                    factory = component.rootHostContainerViewModelFactory,
                )
                BottomSheetDialogDestination(
                    getRootScreenError(viewModel.state)?.debugData
                ) {
                    // Here the pop comes first; the Tab entry is still on the stack afterwards, so
                    // the Manual refresh flag still lands in its handle.
                    RetryBottomSheet {
                        navController.popBackStack()
                        val parentEntry = it.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                        val parentSavedStateHandle = parentEntry.savedStateHandle
                        parentSavedStateHandle[RefreshingStateKey] = IsRefreshing.Manual
                    }
                }
            }

            // Profile retry: instead of a refresh state it stores the tab to refresh, Personal,
            // under ManualRefresh in the Tab entry.
            dialog<SellerCabinetRoute.ProfileRetry> {
                val text = it.toRoute<SellerCabinetRoute.ProfileRetry>().text
                RetryBottomSheet(text) {
                    navController.popBackStack()
                    val parentEntry = it.rememberParentEntry(navController, SellerCabinetRoute.Tab::class)
                    val parentSavedStateHandle = parentEntry.savedStateHandle
                    // The value is the tab enum itself, so the Tab screen can tell which tab asked
                    // for the refresh.
                    parentSavedStateHandle[ManualRefresh] = SellerCabinetTab.Personal
                }
            }

            // Profile error: try again only pops; unlike the Error sheet, no key is written for
            // the caller.
            dialog<SellerCabinetRoute.ProfileError> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.ProfileError>()
                val title = route.title
                val text = route.text
                ErrorBottomSheet(
                    title = title,
                    text = text,
                    onTryAgainClick = {
                        navController.popBackStack()
                    }
                )
            }

            // Full-screen page that shows the email taken from the route.
            composable<SellerCabinetRoute.PaywallPayload> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.PaywallPayload>()
                val email = route.email
                PaywallPayloadPage(email)
            }

            // Same content as the Delay sheet, registered under a separate route.
            dialog<SellerCabinetRoute.ProfileDelay> {
                DelayBottomSheet()
            }


            // WalletPayload page: goal arrives as a string and is checked against the enum.
            composable<SellerCabinetRoute.WalletPayload> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.WalletPayload>()
                val goal = route.goal
                val source = route.source
                // valueOf throws IllegalArgumentException for a string that names no enum
                // constant; for a valid name, .name returns the same string, so this step only
                // validates it.
                val goalLabel =
                    com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingGoal.valueOf(
                        goal,
                    ).name
                WalletPayloadPage(goalLabel = goalLabel, source = source)
            }

            // WalletPricing page: the page gets four positional arguments: an effect handler, a
            // request to start login, the current flag, and a reset.
            composable<SellerCabinetRoute.WalletPricing> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.WalletPricing>()
                val page = component.walletPricingPage
                // rememberSaveable keeps the login trigger across configuration changes; the page
                // sets it through one callback and clears it through another.
                var triggerLogin by rememberSaveable { mutableStateOf(false) }
                // Effects are handled with this entry's source, so follow-up navigation keeps the
                // source the pricing page was opened with.
                page(
                    { effect: WalletPricingEffect ->
                        handleWalletPricingEffect(
                            effect = effect,
                            navController = navController,
                            navigator = navigator,
                            source = route.source,
                        )
                    },
                    { triggerLogin = true },
                    triggerLogin,
                    { triggerLogin = false },
                )
            }

            // Retry page for wallet pricing; phone, email, goal and source all come from the same
            // route.
            composable<SellerCabinetRoute.WalletPricingRetry> { backStackEntry ->
                val phone = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingRetry>().phone
                val email = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingRetry>().email
                val goal = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingRetry>().goal
                val source = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingRetry>().source
                // Confirm pops this page and then pushes WalletPayload with the same goal and
                // source, so the retry page is not left under the payload page.
                RetryPage(
                    phone = phone,
                    email = email,
                    onConfirm = {
                        navController.popBackStack()
                        navController.navigate(
                            SellerCabinetRoute.WalletPayload(goal = goal, source = source),
                        )
                    }
                )
            }

            // Error sheet for wallet pricing; retry reopens pricing with the route's goal and
            // source.
            dialog<SellerCabinetRoute.WalletPricingError> { backStackEntry ->
                val route = backStackEntry.toRoute<SellerCabinetRoute.WalletPricingError>()
                val title = route.title
                val text = route.text
                val goal = route.goal
                val source = route.source

                ErrorBottomSheet(
                    title = title,
                    text = text,

                    onTryAgainClick = {
                        navController.popBackStack()
                        navController.navigate(
                            SellerCabinetRoute.WalletPricing(goal = goal, source = source),
                            navOptions = navOptions {
                                // After the dialog pops, [Tab, WalletPricing] plus this inclusive
                                // popUpTo gives [Tab, WalletPricing(new)]; the old pricing entry
                                // is replaced rather than kept below the new one.
                                popUpTo<SellerCabinetRoute.WalletPricing> {
                                    inclusive = true
                                }
                            }
                        )
                    }
                )
            }

            // The page is built from the raw JSON and a dismiss callback, then invoked with a
            // handler that routes its effects through handlePaywallOptionsEffect.
            dialog<SellerCabinetRoute.PaywallOptions> { backStackEntry ->
                val rawJson = backStackEntry.toRoute<SellerCabinetRoute.PaywallOptions>().rawJson
                val paywallPage = component.paywallOptionsPage(rawJson, navController::popBackStack)
                paywallPage(
                    { effect: PaywallOptionsEffect ->
                        handlePaywallOptionsEffect(effect, navController)
                    }
                )
            }
            // The page gets a reference to the navigate function, not navController, so its
            // navigation goes through that function.
            composable<SellerCabinetRoute.PromotionServices> { backStackEntry ->
                val promotionServicesPage = component.promotionServicesPage
                promotionServicesPage(::navigate)
            }

            // Wallet goals sheet; the visibility and dismiss handlers run in the dialog scope
            // beside the sheet content.
            dialog<SellerCabinetRoute.WalletGoals> { backStackEntry ->
                BottomSheetDialogDestination {
                    val promotionSheetPage = component.promotionSheetPage
                    // Both a pop callback and the navigate reference are passed, so the sheet can
                    // either close itself or move on.
                    promotionSheetPage(navController::popBackStack, ::navigate)
                }

                // The visibility handler is given the controller and the value 15f.
                handleBottomSheetVisibility(navController,15f)
                // The dismiss handler is given the controller and the key string as written.
                handleBottomSheetDismiss(navController, "bottom_sheet_3")
            }

            // Выбор каталога (bottom-sheet).
            dialog<SellerCabinetRoute.CategorySelectionSheet>(
                exitTransition = {
                    ExitTransition.None
                },
                popExitTransition = {
                    ExitTransition.None
                },

            ) { back ->
                val categorySelectionSheetPage = component.categorySelectionSheetPage
                // remember reads the params once for this entry's composition; without a stored
                // value under the key, a default CategorySelectionParams is used.
                val categorySelectionParams = remember {
                    back.savedStateHandle.get<Parcelable>(CategorySelectionParamsKey)
                        ?: CategorySelectionParams()
                }
                // A selection from the page applies the result to this entry, but does not pop it.
                BottomSheetDialogDestination {
                    categorySelectionSheetPage(
                        { result ->
                            navController.applyCategorySelectionResult(back, result)
                        },
                        categorySelectionParams,
                    )
                }
                // The visibility handler is given the controller and the value 50f.
                handleBottomSheetVisibility(navController, 50f)
                // On dismiss the same apply path runs first, then the sheet pops, so a result
                // given through dismissal still reaches the caller.
                handleBottomSheetDismiss(navController, { result ->
                    navController.applyCategorySelectionResult(back, result)
                    navController.popBackStack()
                })
            }

            // Экран выбора платной услуги списка. Владелец — itemId выбранного объявления.
            dialog<SellerCabinetRoute.PaidServiceSelect>(
                exitTransition = { ExitTransition.None },
                popExitTransition = { ExitTransition.None },
            ) { back ->
                val itemId = back.toRoute<SellerCabinetRoute.PaidServiceSelect>().itemId
                // The item id from the route and a pop callback are all the page receives.
                val paidServiceSelectPage = component.paidServiceSelectPage
                BottomSheetDialogDestination {
                    paidServiceSelectPage(itemId, navController::popBackStack)
                }
            }

            // Экран «не хватило слотов».
            dialog<SellerCabinetRoute.PackageLimitExceeded> { back ->
                val packageLimitExceededPage = component.packageLimitExceededPage
                // Route fields are copied into params that feed the view model factory.
                val route = back.toRoute<SellerCabinetRoute.PackageLimitExceeded>()
                val params = PackageLimitExceededParams(
                    advertId = route.advertId,
                    selectedOption = route.selectedOption,
                )

                // The view model lives in this dialog's own store, so it is cleared when the sheet
                // leaves the stack.
                val viewModel = viewModel<PackageLimitExceededViewModel>(
                    viewModelStoreOwner = back,
                ) {
                    // The initializer runs only when no instance exists yet in this entry's store,
                    // so the params from the first composition are the ones the view model keeps.
                    component.packageLimitExceededViewModelFactory(params)
                }
                // The first callback is a no-op; option selection, retry and dismiss are each sent
                // to the view model as an event.
                packageLimitExceededPage(
                    {},
                    { type: LimitOptionType ->
                        viewModel.onEvent(PackageLimitExceededEvent.SelectOption(type))
                    },
                    { viewModel.onEvent(PackageLimitExceededEvent.Retry) },
                    { viewModel.onEvent(PackageLimitExceededEvent.Dismiss) },
                )
            }

            // Применение пакета услуги к объявлению.
            dialog<SellerCabinetRoute.ApplyPackageSheet> { back ->
                val applyPackageSheetPage = component.applyPackageSheetPage
                // Same pattern as the limit sheet: route to params to an entry-scoped view model.
                val route = back.toRoute<SellerCabinetRoute.ApplyPackageSheet>()
                val params = ApplyPackageSheetParams(
                    advertId = route.advertId,
                    packageType = route.packageType,
                )
                val viewModel = viewModel<ApplyPackageSheetViewModel>(
                    viewModelStoreOwner = back,
                ) {
                    component.applyPackageSheetViewModelFactory(params)
                }
                // The first callback is a no-op, the second applies, and both the third and fourth
                // send Dismiss.
                applyPackageSheetPage(
                    {},
                    { viewModel.onEvent(ApplyPackageSheetEvent.Apply) },
                    { viewModel.onEvent(ApplyPackageSheetEvent.Dismiss) },
                    { viewModel.onEvent(ApplyPackageSheetEvent.Dismiss) },
                )
            }

            // Шторка с multiple-select +  кнопками "сбросить|Готово"
            dialog<SellerCabinetRoute.LocationSheet> { backStackEntry ->
                val prevEntry = navController.previousBackStackEntry
                // Inputs come from the entry directly below this dialog, which the caller filled
                // before navigating; with no such entry, every value is null.
                val savedStateHandle = prevEntry?.savedStateHandle

                val keys = savedStateHandle?.get<ArrayList<String>>("locationKeys")
                val labels = savedStateHandle?.get<ArrayList<String>>("locationLabels")
                val selectedKeys =
                    savedStateHandle?.get<ArrayList<String>>("selectedLocationKeys")
                val title = savedStateHandle?.get<String>("locationTitle")
                // Missing button texts fall back to empty strings, while keys, labels and title
                // are required.
                val applyText =
                    savedStateHandle?.get<String>("multiSelectApplyText") ?: ""
                val resetText =
                    savedStateHandle?.get<String>("multiSelectResetText") ?: ""

                // If any required key is missing, the dialog composes nothing.
                if (keys != null && labels != null && title != null) {
                    // Labels are paired with keys by index; a shorter labels list gives empty
                    // text, e.g. keys [a, b, c] and labels [A, B] give c an empty label.
                    val options = keys.mapIndexed { index, key ->
                        FilterOption(key = key, value = labels.getOrElse(index) { "" })
                    }
                    val locationSheetPage = component.locationSheetPage
                    // The result callback stores the chosen keys as an ArrayList under
                    // locationResult in the caller's handle; the handle is non-null here because
                    // keys were read from it.
                    locationSheetPage(
                        options,
                        selectedKeys.orEmpty(),
                        title,
                        applyText,
                        resetText,
                        { keys: List<String> ->
                            savedStateHandle!!["locationResult"] = ArrayList(keys)
                        },
                        navController::popBackStack
                    )
                }
            }
            // Phone sheet: single choice read from the previous entry; the phone list and title
            // are required.
            dialog<SellerCabinetRoute.PhoneSheet> { backStackEntry ->
                val prevEntry = navController.previousBackStackEntry
                val savedStateHandle = prevEntry?.savedStateHandle

                val phones = savedStateHandle?.get<ArrayList<String>>("phoneList")
                // The selected phone may be null, meaning nothing is preselected.
                val selectedPhone = savedStateHandle?.get<String>("selectedPhone")
                val title = savedStateHandle?.get<String>("phoneTitle")
                val resetText = savedStateHandle?.get<String>("singleSelectResetText") ?: ""
                if (phones != null && title != null) {
                    val phoneSheetPage = component.phoneSheetPage
                    // The chosen phone, possibly null, is written through setNullable under
                    // phoneResult in the caller's handle.
                    phoneSheetPage(
                        phones,
                        selectedPhone,
                        title,
                        resetText,
                        { phone: String? ->
                            savedStateHandle!!.setNullable("phoneResult", phone)
                        },
                        navController::popBackStack
                    )
                }
            }

            // Price range sheet: only the title is required; every other text defaults to an empty
            // string.
            dialog<SellerCabinetRoute.PriceRangeSheet> { backStackEntry ->
                val prevEntry = navController.previousBackStackEntry
                val savedStateHandle = prevEntry?.savedStateHandle

                // From and to stay nullable and are passed through as they are, so an empty range
                // is shown as no value.
                val fromValue = savedStateHandle?.get<String>("priceFromValue")
                val toValue = savedStateHandle?.get<String>("priceToValue")
                val title = savedStateHandle?.get<String>("priceTitle")
                val currencySymbol = savedStateHandle?.get<String>("priceCurrencySymbol").orEmpty()
                val placeholderFrom = savedStateHandle?.get<String>("priceFromPlaceholder").orEmpty()
                val placeholderTo = savedStateHandle?.get<String>("priceToPlaceholder").orEmpty()
                val resetText = savedStateHandle?.get<String>("priceResetText").orEmpty()
                val applyText = savedStateHandle?.get<String>("priceApplyText").orEmpty()

                // Without a title, nothing is composed and the dialog stays empty.
                if (title != null) {
                    val params = PriceRangeSheetParams(
                        fromValue = fromValue,
                        toValue = toValue,
                        title = title,
                        currencySymbol = currencySymbol,
                        placeholderFrom = placeholderFrom,
                        placeholderTo = placeholderTo,
                        resetText = resetText,
                        applyText = applyText,
                    )
                    val priceRangeSheetPage = component.priceRangeSheetPage
                    priceRangeSheetPage(
                        params,
                        { from: String, to: String ->
                            savedStateHandle?.set("priceFromResult", from)
                            // From and to are written as two separate keys in that order, so a
                            // caller reading both gets the pair from a single apply.
                            savedStateHandle?.set("priceToResult", to)
                        },
                        navController::popBackStack
                    )
                }
            }

            // универсальный диалог подтверждения скрытия/удаления без причины
            dialog<SellerCabinetRoute.DeleteDialog> { backStackEntry ->
                val deleteDismissResult: (String) -> Unit = { reason ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("deleteDismissReason", reason)
                    navController.popBackStack()
                }

                // Outcomes reach the caller's handle: cancel writes the reason cancel, the action
                // writes deleteConfirmed true, and a backdrop dismissal writes the reason
                // backdrop; each one then pops.
                DeleteAdvertDialogContent(
                    onCancel = {
                        deleteDismissResult("cancel")
                    },
                    onAction = {
                        // сигналим вызвавшей стороне "удаляем"
                        navController.previousBackStackEntry?.savedStateHandle?.set("deleteConfirmed", true)
                        navController.popBackStack()
                    }
                )

                // The visibility handler is given the controller and the value 15f.
                handleBottomSheetVisibility(navController, 15f)
                // Backdrop dismissal goes through the shared deleteDismissResult, so it writes its
                // reason before popping.
                deleteDialogHandleDismiss(navController) {
                    deleteDismissResult("backdrop")
                }
            }

            // Same transitions as Tab: forward entry fades and slides in from a quarter width to
            // the right, exit goes a quarter to the left, and pops reverse both, each over 220 ms;
            // on a 1080 px wide screen the offset is 270 px.
            composable<SellerCabinetRoute.Filters>(
                enterTransition = {
                    fadeIn(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                        slideInHorizontally(initialOffsetX = { it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                exitTransition = {
                    fadeOut(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                        slideOutHorizontally(targetOffsetX = { -it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                popEnterTransition = {
                    fadeIn(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                        slideInHorizontally(initialOffsetX = { -it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                },
                popExitTransition = {
                    fadeOut(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                        slideOutHorizontally(targetOffsetX = { it / 4 }, animationSpec = tween(220, easing = FastOutSlowInEasing))
                }
            ) { backStackEntry ->
                val filtersPage = component.filtersPage
                // The page gets the navigate reference, a pop callback and a false flag.
                filtersPage(::navigate, navController::popBackStack, false)
            }


            // Logout sheet: a backdrop dismissal and the dialog's own dismiss button both report a
            // reason through deleteDialogDismissResult.
            dialog<SellerCabinetRoute.Logout> {
                BottomSheetDialogDestination(
                    { deleteDialogDismissResult("backdrop", navController) },
                ) {
                    val logoutDialogContent = component.logoutDialogContent
                    // The first callback reports the reason dialog; the second only pops.
                    logoutDialogContent(
                        { deleteDialogDismissResult("dialog", navController) },
                        navController::popBackStack,
                    )
                }
                // The visibility handler is given only the controller.
                handleBottomSheetVisibility(navController)
                // The dismiss handler is given the logoutDismissReason key.
                handleBottomSheetDismiss(navController, "logoutDismissReason")
            }

            // Adds more destinations into the same graph with the same component and controller,
            // so they can share the Tab anchor used above.
            rootHost(
                component = component,
                navController = navController,
            )
        }
    }

}
