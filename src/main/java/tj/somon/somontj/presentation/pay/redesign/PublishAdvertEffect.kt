/*
 * Sealed hierarchy of one-off screen effects, so a when over PublishAdvertEffect can be exhaustive
 * without an else branch.
 */
package tj.somon.somontj.presentation.pay.redesign

import tj.somon.somontj.domain.entity.TariffEntity

sealed class PublishAdvertEffect {

    data class OpenPaymentScreen(
        val advertId: Int,
        val tariff: TariffEntity?,
        val slug: String?,
    ) : PublishAdvertEffect()

    /**
     * Has the same fields as OpenPaymentScreen but is a separate type, so a when can route each to
     * its own handler.
     */
    data class OpenPersonalAdvert(
        val advertId: Int,
        val tariff: TariffEntity?,
        val slug: String?,
    ) : PublishAdvertEffect()

    data class ShowPremiumTariffDialog(
        val premiums: List<TariffEntity>,
        val selected: TariffEntity?,
    ) : PublishAdvertEffect()

    data class ShowTopTariffDialog(
        val tops: List<TariffEntity>,
        val selected: TariffEntity?,
    ) : PublishAdvertEffect()

    data class ShowRegularTariffDialog(
        val payments: List<TariffEntity>,
        val selected: TariffEntity?,
    ) : PublishAdvertEffect()

    /**
     * A data object, so there is one instance and toString prints its name.
     */
    data object CloseScreen : PublishAdvertEffect()

    data class ShowError(
        val message: String,
    ) : PublishAdvertEffect()
}
