/*
 * Callback for a chosen LanguageOptionState that passes the option unchanged inside an
 * OnLanguageChange event to onEvent, once per invocation.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.ui.component.block.blockstate.LanguageOptionState

internal class ContentScreenLanguageChange(private val onEvent: (AdvertDetailEvent) -> Unit) : (LanguageOptionState) -> Unit {
    override fun invoke(option: LanguageOptionState) {
        onEvent(AdvertDetailEvent.OnLanguageChange(option))
    }
}
