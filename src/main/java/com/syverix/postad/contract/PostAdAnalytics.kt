/*
 * Analytics callbacks for the post-ad flow: flow start, per-step continue, skip and error, and
 * publish success.
 */
package com.syverix.postad.contract

interface PostAdAnalytics {
    fun setStepMarkup(markup: PostAdCategoryMarkup?)
    fun trackFlowStart()
    fun trackStepContinue(step: String)
    fun trackStepSkip(step: String)
    fun trackStepError(step: String, type: PostAdErrorType)
    fun trackPublishSuccess(advertId: Long)
}
