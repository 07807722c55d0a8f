/*
 * Builds the Google Pay request JSON for a card payment and creates the PaymentsClient that takes
 * it. getPaymentDataRequest copies baseRequest, then adds one card method (base card parameters
 * plus the gateway tokenization spec), the transaction info for the given price, and merchantInfo.
 * The card-network and auth-method arrays are held once by the object and reused by every request
 * built. createPaymentsClient does not depend on the request builders and always targets the
 * production environment.
 */
package tj.somon.somontj.ui.payment.main.payment.util

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PaymentsUtil {

  /**
   * Shared template holding API version 2.0; callers copy it rather than adding fields to it.
   */
  val baseRequest: JSONObject =
    JSONObject()
      .put("apiVersion", 2)
      .put("apiVersionMinor", 0)

  private val allowedCardNetworks: JSONArray = JSONArray()
    .put("VISA")
    .put("MASTERCARD")

  private val allowedCardAuthMethods: JSONArray = JSONArray()
    .put("PAN_ONLY")
    .put("CRYPTOGRAM_3DS")

  val merchantInfo: JSONObject =
    JSONObject()
      .put("merchantName", "Example Merchant Ltd")
      .put("merchantId", "YOUR_MERCHANT_ID")

  private fun gatewayTokenizationSpecification(): JSONObject {
    return JSONObject().apply {
      put("type", "PAYMENT_GATEWAY")
      put("parameters", JSONObject().apply {
        put("gateway", "unlimint")
        put("gatewayMerchantId", "YOUR_MERCHANT_ID")
      })
    }
  }

  private fun baseCardPaymentMethod(): JSONObject {
    return JSONObject().apply {
      val params = JSONObject().apply {
        put("allowedAuthMethods", allowedCardAuthMethods)
        put("allowedCardNetworks", allowedCardNetworks)
        put("billingAddressRequired", false)
      }
      put("type", "CARD")
      put("parameters", params)
    }
  }

  private fun cardPaymentMethod(): JSONObject {
    // Each call starts from a fresh base object, so adding the tokenization spec leaves no state
    // behind between requests.
    return baseCardPaymentMethod().apply {
      put("tokenizationSpecification", gatewayTokenizationSpecification())
    }
  }

  fun createPaymentsClient(context: Context): PaymentsClient {
    val walletOptions = Wallet.WalletOptions.Builder()
      .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
      .build()
    return Wallet.getPaymentsClient(context, walletOptions)
  }

  private fun getTransactionInfo(price: String): JSONObject {
    val transactionInfo = JSONObject()
    // Turns a decimal comma into a point, so "12,50" is sent as "12.50".
    transactionInfo.put("totalPrice", price.replace(",", "."))
    transactionInfo.put("totalPriceStatus", "FINAL")
    transactionInfo.put("countryCode", "CY")
    transactionInfo.put("currencyCode", "EUR")

    return transactionInfo
  }

  fun getPaymentDataRequest(price: String): JSONObject? {
    try {
      // Parsing baseRequest's text yields a separate object, so the puts below never change the
      // shared template.
      return JSONObject(baseRequest.toString()).apply {
        put(
          "allowedPaymentMethods",
          JSONArray().put(cardPaymentMethod())
        )
        put("transactionInfo", getTransactionInfo(price))
        put("merchantInfo", merchantInfo)
      }
    } catch (e: JSONException) {
      // Any JSON build error is reported to the caller only as a null request.
      return null
    }
  }
}
