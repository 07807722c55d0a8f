package com.syverix.postad.internal.models.domain

/**
 * The outcome of publishing an ad: a new advert id, a list of validation errors, or a thrown
 * network failure.
 */
sealed class PostAdPublishResult {

    data class Success(val advertId: Long) : PostAdPublishResult()
    data class Invalid(val errors: List<ValidationError>) : PostAdPublishResult()
    data class NetworkError(val throwable: Throwable) : PostAdPublishResult()

}
