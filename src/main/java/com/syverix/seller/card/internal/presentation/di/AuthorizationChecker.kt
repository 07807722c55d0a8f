package com.syverix.seller.card.internal.presentation.di

/** Проверяет факт авторизации пользователя. */
public interface AuthorizationChecker {
    /**
     * Non-suspending, so it can be called outside a coroutine.
     */
    public fun isUserAuthorized(): Boolean
}
