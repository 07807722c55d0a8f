/*
 * Holds a loading state: Success carries data, Error carries a Throwable, and Loading carries
 * nothing. exceptionOrNull returns a throwable only for Error.
 */
package com.syverix.advert.review.util

/**
 * Sealed-класс для представления состояния загрузки данных.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success
    fun exceptionOrNull(): Throwable? = if (this is Error) exception else null
}
