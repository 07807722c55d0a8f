package com.syverix.seller.card.internal.presentation.icon

/**
 * Пакет иконок SellerCard.
 */
public object SellerCardIconPack
