/*
 * Implements the abstract component. Each abstract entry point becomes a getter that returns a
 * composable lambda, and that lambda forwards its arguments to one of the feature's screen
 * functions. The constructor's repositories go straight to the base class. Every use case is built
 * on demand through the base class's provide factories and is never stored. Nothing is cached, so
 * each property read yields a new lambda. The only state that screens from one instance share is
 * the three repositories. In the shown code, only the create extension in this package constructs
 * the class.
 */
package com.syverix.advertdetails.ui.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap

import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import com.syverix.advertdetails.domain.repository.SellerConversationRepository
import com.syverix.advertdetails.domain.usecase.ToggleFavoriteUseCase
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEffect
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailNavigationManager
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailStateManger
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailViewModel
import com.syverix.advertdetails.ui.screen.claim.ClaimBottomSheetPage
import com.syverix.advertdetails.ui.screen.dialog.ComplaintSuccessDialogPage
import com.syverix.advertdetails.ui.screen.gallery.GalleryFullScreenPage

/**
 * The constructor parameters are passed unchanged to AdvertDetailsComponent, which keeps them as
 * the public vals that the getters below read.
 */
internal class InjectAdvertDetailsComponent(
    advertDetailRepository: AdvertDetailRepository,
    recommendationRepository: RecommendationRepository,
    sellerConversationRepository: SellerConversationRepository
) : AdvertDetailsComponent(advertDetailRepository, recommendationRepository, sellerConversationRepository) {
    /**
     * This is a getter, not a stored value, so each read returns a fresh lambda. The view model
     * factory builds new use cases, a new state manager, navigation manager and dispatcher
     * provider on every call. Only the constructor's repositories are shared. The advert id is
     * handed to the factory by AdvertDetailPage.
     */
    override val advertDetailPage: @Composable (
        advertId: Int,
        onEffect: (AdvertDetailEffect) -> Unit,
        bottomContent: @Composable (
            galleryMinHeightDp: Double,
            galleryMaxHeightDp: Double,
            aspectRatio: Float,
            isApplyGalleryAspectRatioPadding: Boolean,
            onAdjustImageHeight: () -> Unit,
            onLoadBottomImage: (ImageBitmap) -> Unit,
        ) -> Unit
    ) -> Unit
        get() = { advertId, onEffect, bottomContent ->
            com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailPage(
                viewModelFactory = { id ->
                    AdvertDetailViewModel(
                        getAdvertDetailUseCase = provideGetAdvertDetailUseCase(advertDetailRepository),
                        getRecommendationsUseCase = provideGetRecommendationsUseCase(recommendationRepository),
                        getSellerPhoneUseCase = provideGetSellerPhoneUseCase(advertDetailRepository),
                        toggleFavoriteUseCase = toggleFavoriteUseCase,
                        getDrivingLicenseCategoriesUseCase = provideGetDrivingLicenseCategoriesUseCase(advertDetailRepository),
                        sellerConversationRepository = sellerConversationRepository,
                        uiStateM = AdvertDetailStateManger(),
                        navManager = AdvertDetailNavigationManager(),
                        dispatchers = provideDispatcherProvider(),
                        advertId = id
                    )
                },
                id = advertId,
                onNavigate = onEffect,
                content = bottomContent
            )
        }

    /**
     * This is computed on every read, so each access builds a separate ToggleFavoriteUseCase over
     * the same advertDetailRepository. The view model factory in advertDetailPage reads it once
     * for each view model it builds.
     */
    override val toggleFavoriteUseCase: ToggleFavoriteUseCase
        get() = provideToggleFavoriteUseCase(advertDetailRepository)

    /**
     * The parameters are renamed when forwarded: claimCategories becomes claims and
     * isLoadingCategories becomes isLoading. onSubmit receives the chosen Claim and a comment that
     * may be null.
     */
    override val claimBottomSheetPage: @Composable (
        claimCategories: List<Claim>,
        isLoadingCategories: Boolean,
        onSubmit: (category: Claim, comment: String?) -> Unit,
        onDismiss: () -> Unit
    ) -> Unit
        get() = { claimCategories, isLoadingCategories, onSubmit, onDismiss ->
            ClaimBottomSheetPage(
                claims = claimCategories,
                isLoading = isLoadingCategories,
                onSubmit = onSubmit,
                onDismiss = onDismiss
            )
        }

    /**
     * The dialog gets only the dismiss callback and no other input from this component.
     */
    override val complaintSuccessDialogPage: @Composable (onDismiss: () -> Unit) -> Unit
        get() = { onDismiss ->
            ComplaintSuccessDialogPage(onDismiss = onDismiss)
        }

    /**
     * All nine arguments are passed by position, so their order here must match the parameter
     * order of GalleryFullScreenPage. Swapping two values of the same type, such as isFav and
     * isOwner or two of the callbacks, would still compile but would route them to the wrong
     * parameters.
     */
    override val galleryFullScreenPage: @Composable (
        images: List<String>,
        initialIndex: Int,
        advertTitle: String,
        isFav: Boolean,
        isOwner: Boolean,
        onClose: () -> Unit,
        onDownload: () -> Unit,
        onReport: () -> Unit,
        onShare: () -> Unit
    ) -> Unit
        get() = { images, initialIndex, advertTitle, isFav, isOwner, onClose, onDownload, onReport, onShare ->
            GalleryFullScreenPage(
                images,
                initialIndex,
                advertTitle,
                isFav,
                isOwner,
                onClose,
                onDownload,
                onReport,
                onShare
            )
        }
}
