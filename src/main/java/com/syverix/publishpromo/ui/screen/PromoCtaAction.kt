package com.syverix.publishpromo.ui.screen

/**
 * What the card's call-to-action does: pay for the tariff, open the package sheet, or leave free.
 */
enum class PromoCtaAction {
    PAY,
    OPEN_PACKAGE_SHEET,
    FREE_EXIT,
}
