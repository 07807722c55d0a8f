/*
 * Gson-mapped income block with nullable title, profit and description strings, plus a list of
 * IncomeProfitRemote items.
 */
package tj.somon.somontj.retrofit.response.personal

import com.google.gson.annotations.SerializedName

class IncomeRemote {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("profit")
    val profit: String? = null

    @SerializedName("info")
    val info: List<IncomeProfitRemote> = emptyList()

    @SerializedName("profit_description")
    val description: String? = null
}
