/*
 * Wraps the tariff list with waiting transactions and an ads count, which is zero when absent.
 */
package tj.somon.somontj.domain.entity

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.domain.remote.WaitingTransactionPublish

data class TariffForSuccessResponse(
    @SerializedName("tariffs")
    val tariffs: List<TariffForSuccessEntity>,

    @SerializedName("waiting_transactions")
    val waitingTransactions: List<WaitingTransactionPublish>,

    @SerializedName("ads_count")
    val adsCount: Int = 0
)
