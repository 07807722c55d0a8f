/*
 * Builds the advert feature's navigation graph in Compose, starting at the detail destination for
 * the given advertId. The detail page's complaint, complaint-success and full-screen gallery
 * effects become navigation to local routes, and every other detail effect goes to onEffect.
 * Claims travel as two parallel lists of slugs and reasons and are zipped back together in the
 * claim sheet. The gallery seeds a local favorite flag from its route and runs the toggle use case
 * in the host's coroutine scope. Every page is produced by the component, which receives the
 * callbacks wired here.
 */
package com.syverix.advertdetails.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController

import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEffect

import kotlinx.coroutines.launch

/**
 * AdvertDetails feature navigation host, starting at the advert detail of [advertId].
 *
 * Complaint and full-screen gallery effects are handled inside the feature;
 * [onEffect] receives every other effect, e.g. sharing from the gallery.
 */
@Composable
fun AdvertDetailsNavHost(
    component: AdvertDetailsComponent,
    advertId: Int,
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController(),
    onEffect: (AdvertDetailEffect) -> Unit,
    mediaContent: @Composable (
        latitude: Double,
        longitude: Double,
        zoom: Float,
        hasPhone: Boolean,
        onCallClick: () -> Unit,
        onLocationCaptured: (ImageBitmap) -> Unit,
    ) -> Unit,
) {
    // Held by the host rather than a destination, so it lives across navigation; the claim sheet
    // reads its value each time it recomposes.
    val favoriteState = remember { mutableStateOf(false) }
    val hostScope = rememberCoroutineScope()

    // The advertId is put into the start route, so the detail destination reads it back from its
    // back stack entry rather than from the parameter.
    NavHost(
        navController = controller,
        startDestination = AdvertDetailsRoute.AdvertDetail(advertId = advertId),
        modifier = modifier,
    ) {
        composable<AdvertDetailsRoute.AdvertDetail> { backStackEntry ->
            val route = backStackEntry.toRoute<AdvertDetailsRoute.AdvertDetail>()
            component.advertDetailPage(
                route.advertId,
                { effect ->
                    when (effect) {
                        is AdvertDetailEffect.ShowComplainDialog -> {
                            // The claims are split into two lists with the same order and length,
                            // e.g. [(a, x), (b, y)] becomes slugs [a, b] and reasons [x, y]; the
                            // claim sheet rebuilds the pairs with zip.
                            controller.navigate(
                                AdvertDetailsRoute.ClaimSheet(
                                    slugs = effect.claims.map { it.slug },
                                    reasons = effect.claims.map { it.reason },
                                ),
                            )
                        }
                        // Matched by equality because this effect carries no data; it opens the
                        // success dialog on top of the detail destination.
                        AdvertDetailEffect.ShowComplainSuccess -> {
                            controller.navigate(AdvertDetailsRoute.ClaimSuccess)
                        }
                        is AdvertDetailEffect.ShowGalleryFullScreen -> {
                            // Every gallery input is copied into the route. The shareLink and
                            // advertId are carried only for the share and favorite callbacks.
                            controller.navigate(
                                AdvertDetailsRoute.GalleryFullScreen(
                                    images = effect.images,
                                    initialIndex = effect.initialIndex,
                                    title = effect.title,
                                    isFavorite = effect.isFavorite,
                                    showContactButton = effect.showContactButton,
                                    shareLink = effect.shareLink,
                                    advertId = effect.advertId,
                                ),
                            )
                        }
                        else -> onEffect(effect)
                    }
                },
                mediaContent,
            )
        }

        // The page's callbacks are, in order: close, toggle favorite, share, and a second pop of
        // the back stack.
        composable<AdvertDetailsRoute.GalleryFullScreen> { backStackEntry ->
            val route = backStackEntry.toRoute<AdvertDetailsRoute.GalleryFullScreen>()
            // Seeded once from the route. Toggles change only this local copy, which is the value
            // passed to the page, and the route itself is never updated.
            val isFavorite = remember { mutableStateOf(route.isFavorite) }
            val scope = rememberCoroutineScope()
            component.galleryFullScreenPage(
                route.images,
                route.initialIndex,
                route.title,
                isFavorite.value,
                route.showContactButton,
                { controller.popBackStack() },
                {
                    isFavorite.value = !isFavorite.value
                    // This sends the value already flipped above, so the icon updates before the
                    // use case runs. The scope belongs to the host's composition, so leaving the
                    // gallery does not cancel a pending call.
                    hostScope.launch { component.toggleFavoriteUseCase(route.advertId, isFavorite.value) }
                },
                { onEffect(AdvertDetailEffect.ShareAdvert(route.shareLink)) },
                { controller.popBackStack() },
            )
        }

        composable<AdvertDetailsRoute.ImageGallery> {
        }

        composable<AdvertDetailsRoute.VideoPlayer> {
        }

        // Shown as a dialog above the detail entry, so the detail destination stays on the back
        // stack underneath.
        dialog<AdvertDetailsRoute.ClaimSheet>(
            dialogProperties = DialogProperties(),
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<AdvertDetailsRoute.ClaimSheet>()
            // zip stops at the shorter list. Both lists are built from the same claims, so every
            // claim is restored in its original order.
            val claims = route.slugs.zip(route.reasons) { slug, reason -> Claim(slug, reason) }
            component.claimBottomSheetPage(
                claims,
                favoriteState.value,
                { selected, _ ->
                    favoriteState.value = true
                    favoriteState.value = false
                    // The sheet is popped before navigating, so the success dialog replaces it.
                    // Back from the success dialog then returns to the detail page, not to the
                    // sheet.
                    controller.popBackStack()
                    controller.navigate(AdvertDetailsRoute.ClaimSuccess)
                },
                { controller.popBackStack() },
            )
        }

        // Reached both from the detail page's success effect and from a claim submitted in the
        // sheet; its only callback pops it.
        dialog<AdvertDetailsRoute.ClaimSuccess>(
            dialogProperties = DialogProperties(),
        ) { _ ->
            component.complaintSuccessDialogPage(
                { controller.popBackStack() },
            )
        }
    }
}
