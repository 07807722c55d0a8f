/*
 * getModel builds the model URL, fetches it on Scheduler.io and posts a SolnetiaModel or an
 * exception to the main thread; getModelByLink only parses the link and passes on to getModel.
 */
package com.solnetia.repository

import android.net.Uri
import com.solnetia.common.data.api.modelinfo.ModelInfoResponse
import com.solnetia.common.util.exception.SolnetiaException
import com.solnetia.common.util.exception.SolnetiaInvalidModelURLException
import com.solnetia.common.util.exception.SolnetiaUnexpectedException
import com.solnetia.core.SolnetiaNetworkModule
import com.solnetia.core.SolnetiaUriHolder
import com.solnetia.scheduling.Scheduler
import com.solnetia.view.SolnetiaModel

/**
 * Loads models from the service: GET {api}/accounts/{account}/models/{sku or id}. A model link
 * (…/u/{account}/{id}) names both. Requests run in the background; the callbacks run on the main
 * thread.
 */
internal class ModelRepository {

    fun getModel(
        accountId: String,
        skuOrId: String,
        accessToken: String,
        onSuccess: (SolnetiaModel) -> Unit,
        onFailure: (SolnetiaException) -> Unit,
    ) {
        Scheduler.io.execute {
            val result = runCatching {
                // Both parts are URI-encoded, so a sku holding a slash or space stays one path
                // segment.
                val url = "${SolnetiaUriHolder.apiUrl}/accounts/${Uri.encode(accountId)}/models/${Uri.encode(skuOrId)}"
                val data = SolnetiaNetworkModule.get(url, accessToken, ModelInfoResponse::class.java).data
                // The preview URL is this request URL plus /preview.
                SolnetiaModel(data.id, data.attributes.embed.code, "$url/preview")
            }
            Scheduler.main.post {
                // Non-SDK errors, such as a JSON parse error, become SolnetiaUnexpectedException,
                // so onFailure only gets SolnetiaException.
                result.fold(onSuccess) { onFailure(it as? SolnetiaException ?: SolnetiaUnexpectedException()) }
            }
        }
    }

    fun getModelByLink(
        url: String,
        accessToken: String,
        onSuccess: (SolnetiaModel) -> Unit,
        onFailure: (SolnetiaException) -> Unit,
    ) {
        val segments = Uri.parse(url).pathSegments.orEmpty()
        val userIndex = segments.indexOf("u")
        // Needs two segments after the first "u", e.g. /u/acme/42 gives account acme and id 42,
        // while /u/acme fails; the failure is posted so it too reaches the main thread.
        if (userIndex < 0 || segments.size < userIndex + 3) {
            Scheduler.main.post { onFailure(SolnetiaInvalidModelURLException()) }
            return
        }
        getModel(segments[userIndex + 1], segments[userIndex + 2], accessToken, onSuccess, onFailure)
    }
}
