package com.syverix.sellercabinet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.navigation.SellerCabinetNavHost

/**
 * Основной Compose-контент кабинета селлера.
 *
 * @param component         DI-контейнер модуля
 * @param navigator         navigation callbacks для host-приложения
 * @param modifier          модификатор
 * @param onControllerReady callback, вызываемый после создания NavController
 */
@Composable
fun SellerCabinetHost(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    modifier: Modifier = Modifier,
    onControllerReady: ((NavHostController) -> Unit)? = null,
) {
    // Remembered across recompositions, so the back stack survives while this composable stays
    // composed.
    val navController = rememberNavController()
    // SideEffect runs after every successful recomposition, so the callback can fire repeatedly
    // with the same controller.
    SideEffect { onControllerReady?.invoke(navController) }

    SellerCabinetNavHost(
        component = component,
        navigator = navigator,
        modifier = modifier,
        navController = navController,
    )
}
