/*
 * Fetches a SolnetiaModel by SKU or id, or by link, through a model repository created once for
 * the singleton. Each call first requires a user-info repository and then reads the access token,
 * plus the account id for the SKU lookup. It then hands the request and the callbacks to the model
 * repository. The ModelCallback overloads only wrap the interface into lambdas for Java callers.
 */
package com.solnetia.view

import com.solnetia.common.util.exception.SolnetiaException
import com.solnetia.common.util.exception.SolnetiaInitializationException
import com.solnetia.userinfo.Repositories
import com.solnetia.userinfo.UserInfoRepository
import com.solnetia.repository.ModelRepositoryProvider
import kotlin.jvm.JvmStatic

object SolnetiaViewer {

    interface ModelCallback {
        fun onSuccess(model: SolnetiaModel)
        fun onFailure(exception: SolnetiaException)
    }

    /**
     * Nullable; if it is null, every fetch ends without calling either callback.
     */
    private val modelRepository = ModelRepositoryProvider.DEFAULT.create()

    private fun checkIsUserInfoRepoInitialized(): Boolean = getUserInfoRepo() != null

    /**
     * Fetches the model by its SKU or identifier.
     *
     * @param skuOrId - model identifier;
     */
    @JvmStatic
    fun getModel(skuOrId: String, modelCallback: ModelCallback) =
        getModel(
            skuOrId = skuOrId,
            onSuccess = { model -> modelCallback.onSuccess(model = model) },
            onFailure = { exception -> modelCallback.onFailure(exception = exception) }
        )

    /**
     * Calls create(null) on every use rather than caching, so one getModel call asks for the
     * repository three times.
     */
    private fun getUserInfoRepo(): UserInfoRepository? = Repositories.USER_INFO.create(null)

    fun getModel(
        skuOrId: String,
        onSuccess: (SolnetiaModel) -> Unit,
        onFailure: (SolnetiaException) -> Unit
    ) {
        // A missing user-info repository is reported at once through onFailure.
        if (!checkIsUserInfoRepoInitialized())
            return onFailure(SolnetiaInitializationException())

        // A null token or account id returns silently, and neither callback is invoked.
        val accessToken = getUserInfoRepo()?.accessToken() ?: return
        val accountId = getUserInfoRepo()?.accountId() ?: return
        modelRepository?.getModel(
            accountId = accountId,
            skuOrId = skuOrId,
            accessToken = accessToken,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * Fetches the model by its link.
     *
     * @param url - link to the model;
     */
    @JvmStatic
    fun getModelByLink(url: String = "", modelCallback: ModelCallback) =
        getModelByLink(
            url = url,
            onSuccess = { model -> modelCallback.onSuccess(model = model) },
            onFailure = { exception -> modelCallback.onFailure(exception = exception) }
        )

    fun getModelByLink(
        url: String,
        onSuccess: (SolnetiaModel) -> Unit,
        onFailure: (SolnetiaException) -> Unit
    ) {
        if (!checkIsUserInfoRepoInitialized())
            return onFailure(SolnetiaInitializationException())
        // Only the token is needed here; link lookups do not read the account id.
        val accessToken = getUserInfoRepo()?.accessToken() ?: return
        modelRepository?.getModelByLink(
            url = url,
            accessToken = accessToken,
            onSuccess = onSuccess,
            onFailure = onFailure)
    }




}
