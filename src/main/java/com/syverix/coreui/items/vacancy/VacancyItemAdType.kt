package com.syverix.coreui.items.vacancy

/**
 * Paid placement of a vacancy, which picks its label.
 */
enum class VacancyItemAdType {
    PREMIUM,
    TOP,
    NORMAL,
}
