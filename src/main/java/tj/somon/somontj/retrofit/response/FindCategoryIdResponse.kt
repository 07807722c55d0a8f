/*
 * Carries the rubric id from the rubric_id key, 0 when absent.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class FindCategoryIdResponse(
    @SerializedName("rubric_id")
    val rubricId: Int = 0
)
