package com.syverix.creditapplication.ui

/**
 * The form's two steps: the loan calculator, then the applicant's contacts.
 */
enum class Step {
    CALCULATOR,
    CONTACTS,
}
