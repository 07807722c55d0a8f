package tj.somon.somontj.ui.detail.viewmodel

/**
 * An action the advert page offers towards the seller. Contact actions (contact = true) collapse
 * into CONTACT_SELLER when there are several.
 */
enum class SellerAction(val contact: Boolean) {
    CALL(true),
    MSG(true),
    CV(true),
    WHATSAPP(true),
    CREDIT(false),
    BUYNOW(false),
    CONTACT_SELLER(false),
}
