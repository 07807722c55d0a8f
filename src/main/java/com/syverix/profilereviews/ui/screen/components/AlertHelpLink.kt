package com.syverix.profilereviews.ui.screen.components

/**
 * Ссылка помощи, показываемая под описанием alert-карточки.
 *
 * @property text подпись ссылки.
 * @property url адрес, открываемый по нажатию; прошёл проверку
 * [com.syverix.inappwebview.ui.platform.InAppWebViewUtils.isValidUrl].
 */
internal data class AlertHelpLink(
    val text: String,
    val url: String,
)
