package com.syverix.seller.card.internal.presentation.di

/**
 * Сигнализирует, что исчерпан лимит избранного.
 */
public class FavoriteLimitReachedException(message: String) : RuntimeException(message)
