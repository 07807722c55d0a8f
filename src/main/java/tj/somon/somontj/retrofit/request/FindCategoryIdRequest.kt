/*
 * Gson body sending a single url under the key url.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class FindCategoryIdRequest(
    @SerializedName("url")
    private var url: String,
)
