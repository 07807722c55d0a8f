package com.syverix.advertdetails.ui.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap

import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import com.syverix.advertdetails.domain.repository.SellerConversationRepository
import com.syverix.advertdetails.domain.usecase.GetAdvertDetailUseCase
import com.syverix.advertdetails.domain.usecase.GetDrivingLicenseCategoriesUseCase
import com.syverix.advertdetails.domain.usecase.GetRecommendationsUseCase
import com.syverix.advertdetails.domain.usecase.GetSellerPhoneUseCase
import com.syverix.advertdetails.domain.usecase.ToggleFavoriteUseCase
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEffect
import com.aldenex.dispatchers.DefaultDispatcherProvider
import com.aldenex.dispatchers.DispatcherProvider

/**
 * DI-граф фичи деталей объявления.
 *
 * Репозитории приходят аргументами конструктора, UseCase создаются `provide*`-фабриками,
 * а экраны отдаются наружу как `@Composable`-лямбды, которые реализует [InjectAdvertDetailsComponent].
 */
abstract class AdvertDetailsComponent internal constructor(
    /** Репозиторий деталей объявления */
    val advertDetailRepository: AdvertDetailRepository,
    /** Репозиторий рекомендаций */
    val recommendationRepository: RecommendationRepository,
    /** Репозиторий переписки с продавцом (используется AdvertDetailViewModel) */
    val sellerConversationRepository: SellerConversationRepository
) {
    // ── Public entry points ───────────────────────────────────────────────────

    /**
     * Точка входа для страницы деталей объявления.
     *
     * VM создаётся фабрикой-лямбдой; эффекты доставляются наружу через [onEffect].
     *
     * @param advertId      ID объявления для загрузки.
     * @param onEffect      коллбэк для side-эффектов VM.
     * @param bottomContent слот, получающий параметры галереи (высоты, соотношение сторон)
     *                      и коллбэки подстройки высоты и загрузки изображения.
     */
    abstract val advertDetailPage: @Composable (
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

    // ── Use cases ──

    fun provideGetAdvertDetailUseCase(
        repository: AdvertDetailRepository
    ): GetAdvertDetailUseCase = GetAdvertDetailUseCase(repository)

    /**
     * Each provide* call builds a new use case. Nothing here caches, so every caller gets its own
     * instance over the repository it passes in.
     */
    fun provideGetRecommendationsUseCase(
        repository: RecommendationRepository
    ): GetRecommendationsUseCase = GetRecommendationsUseCase(repository)

    /**
     * This use case, the favorite toggle and the driving-license categories use case all wrap
     * AdvertDetailRepository, not a separate repository.
     */
    fun provideGetSellerPhoneUseCase(
        repository: AdvertDetailRepository
    ): GetSellerPhoneUseCase = GetSellerPhoneUseCase(repository)

    /**
     * Unlike the other provide* functions, this one also backs the toggleFavoriteUseCase property.
     */
    fun provideToggleFavoriteUseCase(
        repository: AdvertDetailRepository
    ): ToggleFavoriteUseCase = ToggleFavoriteUseCase(repository)

    fun provideGetDrivingLicenseCategoriesUseCase(
        repository: AdvertDetailRepository
    ): GetDrivingLicenseCategoriesUseCase = GetDrivingLicenseCategoriesUseCase(repository)

    /**
     * A new DefaultDispatcherProvider is created on every call, so each view model built by
     * advertDetailPage gets its own.
     */
    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()


    /** UseCase переключения избранного. */
    abstract val toggleFavoriteUseCase: ToggleFavoriteUseCase

    // ── Composable entry points ───────────────────────────────────────────────
    // Платформа задаёт @Composable-свойства в InjectAdvertDetailsComponent.
    // Здесь только типы — реализаций нет.

    abstract val claimBottomSheetPage: @Composable (
        claimCategories: List<Claim>,
        isLoadingCategories: Boolean,
        onSubmit: (category: Claim, comment: String?) -> Unit,
        onDismiss: () -> Unit,
    ) -> Unit

    /**
     * The dialog takes only a dismiss callback and receives no data about the submitted complaint.
     */
    abstract val complaintSuccessDialogPage: @Composable (onDismiss: () -> Unit) -> Unit

    /**
     * isFav and isOwner are adjacent Booleans, and the four trailing callbacks share one type, so
     * reordering them here still compiles.
     */
    abstract val galleryFullScreenPage: @Composable (
        images: List<String>,
        initialIndex: Int,
        advertTitle: String,
        isFav: Boolean,
        isOwner: Boolean,
        onClose: () -> Unit,
        onDownload: () -> Unit,
        onReport: () -> Unit,
        onShare: () -> Unit,
    ) -> Unit
}
