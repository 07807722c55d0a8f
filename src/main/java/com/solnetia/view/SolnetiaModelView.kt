/*
 * Hosts a full-size ModelWebView and loads a model's embed URL into it. loadModel turns an
 * OnModelLoadListener into two optional lambdas. loadModelChecked runs capability validation
 * unless the platform version is 3. loadModelInternal then builds the URL, reads marketplace and
 * account data from the user-info repository and starts the web load on the UI thread. The web
 * view keeps its callbacks until the next load or until the view is detached, which releases the
 * validator, clears them and destroys the web view.
 */
package com.solnetia.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solnetia.webview.ModelWebView
import com.solnetia.embed.EmbedUrlBuilder
import com.solnetia.common.util.exception.SolnetiaException
import com.solnetia.common.util.exception.SolnetiaInitializationException
import com.solnetia.common.util.exception.SolnetiaInvalidTokenException
import com.solnetia.common.util.exception.SolnetiaScopeUnavailableException
import com.solnetia.userinfo.Repositories
import com.solnetia.userinfo.UserInfoRepository
import com.solnetia.validation.CapabilityValidator
import com.solnetia.validation.PlatformInfo
import com.solnetia.validation.ServiceLocator
import com.solnetia.validation.ValidationFeature

class SolnetiaModelView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Java-facing callback pair; loadModel maps it onto the onSuccess and onFailure lambdas.
     */
    interface OnModelLoadListener {
        /**
         * When model initialization was successfully completed
         */
        fun onModelReady()

        /**
         * [exception] contains a description on the nature of the problem
         */
        fun onLoadingFailed(exception: SolnetiaException)
    }

    private val validator = CapabilityValidator()
    private val modelView = ModelWebView(context)
    /**
     * Looked up once when the view is built; if it is null, every later load fails with
     * SolnetiaInitializationException.
     */
    private val userInfoRepository: UserInfoRepository? =
        ServiceLocator.get(Repositories.USER_INFO)

    init {
        // -1 is MATCH_PARENT, so the web view fills this layout in both directions.
        modelView.layoutParams = LayoutParams(-1, -1)
        addView(modelView)
    }

    fun loadModelChecked(
        model: SolnetiaModel,
        modelViewParams: SolnetiaModelViewParams = SolnetiaModelViewParams(),
        onSuccess: (() -> Unit)? = null,
        onFailure: ((SolnetiaException) -> Unit)? = null
    ) {
        // Platform version 3 loads without validation
        if (PlatformInfo.currentVersion() == 3) {
            loadModelInternal(model, modelViewParams, onSuccess, onFailure)
            return
        }
        // Scope is checked before token, so when both fail only SolnetiaScopeUnavailableException
        // is reported; post moves the result handling and the load onto the UI thread.
        validator.validate(ValidationFeature.PLAYER) { tokenOk, scopeOk ->
            post {
                if (!scopeOk) {
                    onFailure?.invoke(SolnetiaScopeUnavailableException())
                    return@post
                }
                if (!tokenOk) {
                    onFailure?.invoke(SolnetiaInvalidTokenException())
                    return@post
                }
                loadModelInternal(model, modelViewParams, onSuccess, onFailure)
            }
        }
    }

    private fun loadModelInternal(
        model: SolnetiaModel,
        modelViewParams: SolnetiaModelViewParams = SolnetiaModelViewParams(),
        onSuccess: (() -> Unit)? = null,
        onFailure: ((SolnetiaException) -> Unit)? = null
    ) {
        val url = EmbedUrlBuilder.build(
            model.embed,
            modelViewParams.getCommonParams()
        )
        val isMarketplace = userInfoRepository?.isMarketplace()
        val accountId = userInfoRepository?.accountId()
        // Both values are required. This failure is reported directly, not posted, so on the
        // version 3 path it runs on the caller's thread.
        if (isMarketplace == null || accountId == null) {
            onFailure?.invoke(SolnetiaInitializationException())
            return
        }
        post {
            // Callbacks are set before loadUrl so that events from this load reach them; each load
            // replaces the callbacks set by the previous one.
            modelView.setOnModelReady(onSuccess)
            modelView.setOnLoadingFailed(onFailure)
            // Marketplace accounts send one extra header; for example, accountId 42 gives the
            // value marketplace-42.
            if (isMarketplace) {
                modelView.loadUrl(
                    url,
                    mapOf("x-zenvevel-referer" to "marketplace-$accountId")
                )
            } else modelView.loadUrl(url)
        }
    }

    /**
     * Loads [model] after validation and reports the result to
     * [onModelLoadListener], if one is given.
     */
    @JvmOverloads
    fun loadModel(
        model: SolnetiaModel,
        modelViewParams: SolnetiaModelViewParams = SolnetiaModelViewParams(),
        onModelLoadListener: OnModelLoadListener? = null
    ) {
        // Without a listener the model still loads, but neither success nor failure is reported.
        if (onModelLoadListener == null) {
            loadModelChecked(model, modelViewParams)
            return
        }
        loadModelChecked(model, modelViewParams,
            onSuccess = onModelLoadListener::onModelReady,
            onFailure = onModelLoadListener::onLoadingFailed
        )
    }

    override fun onDetachedFromWindow() {
        // The validator is released and the callbacks are cleared before destroy, so the web view
        // holds no caller callbacks when it is torn down.
        validator.release()
        modelView.setOnModelReady(null)
        modelView.setOnLoadingFailed(null)
        modelView.destroy()
        super.onDetachedFromWindow()
    }

}
