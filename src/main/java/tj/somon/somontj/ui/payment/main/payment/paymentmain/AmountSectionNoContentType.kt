package tj.somon.somontj.ui.payment.main.payment.paymentmain

/** Default content type for suggestion items: no specific type. */
object AmountSectionNoContentType : Function1<Any?, Void?> {
    /**
     * Returning null for every item gives all suggestions one shared content type.
     */
    override fun invoke(item: Any?): Void? = null
}
