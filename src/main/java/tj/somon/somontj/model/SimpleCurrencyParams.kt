/*
 * Currency option with exchange and auto-update settings; only isSelected is mutable, so selection
 * can change without a copy.
 */
package tj.somon.somontj.model

data class  SimpleCurrencyParams(
    val currencyId: Int,
    val currencyFullName: String,
    val currencyShortName: String,
    val exchange: String? = null,
    val code: String = "",
    val autoUpdate: Boolean = false,
    val codeForAutoUpdate: String = "",
    val useInMultiCurrency: Boolean = false,
    val isDefault: Boolean = false,
    var isSelected: Boolean = false
) {
    /**
     * Exact, case-sensitive match on code.
     */
    fun isGoogleIAP():Boolean = code == "GOOGLE_IAP"
}
