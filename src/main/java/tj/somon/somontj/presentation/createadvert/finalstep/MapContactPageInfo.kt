/*
 * Bundles account type, step flags, author, phone and chat switcher settings, and a WhatsApp phone
 * string into one immutable value.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import tj.somon.somontj.model.Author

data class MapContactPageInfo(
    val isBusinessAccount: Boolean,
    val isJobStep: Boolean,
    val author: Author,
    val enablePhoneSwitcher: Boolean,
    val enableChatSwitcher: Boolean,
    val isCanPhoneHide: Boolean,
    val whatsAppPhone: String
)
