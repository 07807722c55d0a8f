package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

/**
 * The lender of a credit button, by its "type" in the response; type is also the bank code of a
 * credit application.
 */
enum class CreditType(val type: String) {
    ZEELME("zeelme"),
    ALIF("alif"),
    ALIF_FORM("alif_form"),
    CREDIT_BANK("credit_bank"),
    UNKNOWN("");

    companion object {
        fun getType(type: String?): CreditType = entries.find { it.type == type } ?: UNKNOWN
    }
}
