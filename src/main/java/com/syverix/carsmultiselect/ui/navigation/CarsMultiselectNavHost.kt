/*
 * Hosts a three-screen car picker flow of brand selection, model selection and search, with brand
 * selection as the start destination. The component builds each screen and gives it a callback.
 * The callback turns the screen's navigation target into either a push onto the shared back stack
 * or an effect. ModelSelect and Search handle a NavigateBack effect themselves by popping the
 * stack and pass every other effect to onEffect, while BrandSelect passes all its effects through.
 * Brand and scope arguments travel only inside the typed routes.
 */
package com.syverix.carsmultiselect.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.syverix.carsmultiselect.ui.di.CarsMultiselectComponent

/**
 * Single NavHost that owns the three screen destinations and wires their callbacks
 * together.
 *
 * @param component     the DI root that provides the screen pages
 * @param onEffect      receives [CarsMultiselectEffect] values that should surface
 *                      outside the picker flow
 */
@Composable
fun CarsMultiselectNavHost(
    component: CarsMultiselectComponent,
    onEffect: (CarsMultiselectEffect) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same controller survives recomposition; every destination callback below
    // closes over it, so they all push and pop one back stack.
    val nav = rememberNavController()
    NavHost(
        navController = nav,
        startDestination = CarsMultiselectRoute.BrandSelect,
        modifier = modifier,
    ) {
        composable<CarsMultiselectRoute.BrandSelect> {
            // The lambda passed here is the page's only way out: opening models or search pushes a
            // new route, and any effect, NavigateBack included, goes straight to onEffect.
            component.brandSelectPage(
                { target ->
                    when (target) {
                        is BrandNavTarget.OpenModels -> nav.navigate(
                            CarsMultiselectRoute.ModelSelect(
                                brandId = target.brandId,
                                brandName = target.brandName,
                            ),
                        )

                        // A null scope opens an unscoped search, and scopeBrandName is left to the
                        // route's default.
                        BrandNavTarget.OpenSearch -> nav.navigate(
                            CarsMultiselectRoute.Search(scopeBrandId = null),
                        )

                        is BrandNavTarget.Effect -> onEffect(target.effect)
                    }
                },
            )
        }

        // Arguments are decoded from the back-stack entry, so brandId and brandName come from the
        // route that was pushed rather than from state held by this host.
        composable<CarsMultiselectRoute.ModelSelect> { entry ->
            val route = entry.toRoute<CarsMultiselectRoute.ModelSelect>()
            component.modelSelectPage(
                route.brandId,
                route.brandName,
                { target ->
                    when (target) {
                        is ModelNavTarget.OpenSearch -> nav.navigate(
                            CarsMultiselectRoute.Search(
                                scopeBrandId = target.scopeBrandId,
                                scopeBrandName = target.scopeBrandName,
                            ),
                        )

                        is ModelNavTarget.Effect -> when (val e = target.effect) {
                            is CarsMultiselectEffect.NavigateBack -> nav.popBackStack()
                            else -> onEffect(e)
                        }
                    }
                },
            )
        }

        composable<CarsMultiselectRoute.Search> { entry ->
            val route = entry.toRoute<CarsMultiselectRoute.Search>()
            // Search can push ModelSelect, so a path like BrandSelect, Search, ModelSelect stacks
            // three entries, and a NavigateBack from ModelSelect pops back to Search.
            component.searchPage(
                route.scopeBrandId,
                route.scopeBrandName,
                { target ->
                    when (target) {
                        is SearchNavTarget.OpenModels -> nav.navigate(
                            CarsMultiselectRoute.ModelSelect(
                                brandId = target.brandId,
                                brandName = target.brandName,
                            ),
                        )

                        is SearchNavTarget.Effect -> when (val e = target.effect) {
                            is CarsMultiselectEffect.NavigateBack -> nav.popBackStack()
                            else -> onEffect(e)
                        }
                    }
                },
            )
        }
    }
}
