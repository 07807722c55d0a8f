package com.syverix.seller.card.internal.presentation.di

/**
 * Избранные продавцы анонимного пользователя.
 *
 * Передаётся в [com.syverix.seller.card.internal.presentation.SellerCardViewModel]
 * через [SellerCardComponent].
 */
public interface AnonymousFavoriteService {

    /** Проверяет, добавлен ли продавец [sellerId] в избранное анонимного пользователя. */
    public suspend fun isFavorite(sellerId: Int): Boolean

    /** Добавляет продавца [sellerId] в избранное. */
    public suspend fun saveFavorite(sellerId: Int): Result<Unit>

    /** Удаляет продавца [sellerId] из избранного. */
    public suspend fun removeFavorite(sellerId: Int): Result<Unit>
}
