/*
 * Shared state for the phone login flow: the typed phone and chosen prefix, lists of auth types,
 * prefixes and countries, UI enable flags, a loader and an error, and PIN settings. fullPhone
 * joins the prefix and phone, and maskPhone hides the middle digits of a formatted number.
 */
package tj.somon.somontj.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tj.somon.somontj.retrofit.response.CountryPrefix

class LogInViewModel : ViewModel() {
    val phone = MutableLiveData<String>()
    val authSupportPhone = MutableLiveData<String>()

    var authTypes = MutableLiveData<List<String>>()
    var phonePrefixes = MutableLiveData<List<String>>()
    var countries = MutableLiveData<List<CountryPrefix>>()
    var phonePrefix = ""
    var phoneFormats = mapOf<String, String>()
    var phoneInputState = MutableLiveData<Boolean>()
    var btnContinueState = MutableLiveData<Boolean>()
    var termsAgree = MutableLiveData<Boolean>()
    var autoSMSCode = MutableLiveData<String>()

    val loader = MutableLiveData(false)
    val error = MutableLiveData("")

    /**
     * Default PIN length, read by the PIN screens to set how many fields they show.
     */
    var pinCodeLength = 6
    var maskedPhone = ""
    var allowPinCode = false
    var recreatePinCode = false
    var hasPinCode = false

    // Keeps the first two and last two characters and spaces, replaces the rest with "X"
    fun maskPhone(formattedPhone: String): String {
        var maskedPhone = ""
        // Example: "92 123 45 67" becomes "92 XXX XX 67". Strings of up to four characters come
        // back unchanged.
        formattedPhone.forEachIndexed { index, char ->
            maskedPhone += if (index == 0 || index == 1 || index == formattedPhone.length - 2 || index == formattedPhone.length - 1) char else if (char.toString() != " ") "X" else char
        }
        return maskedPhone
    }

    /**
     * The spaces inserted by formatting are removed. For prefix "+7" and phone "912 345" this
     * gives "+7912345".
     */
    val fullPhone get() = phonePrefix + phone.value?.replace(" ", "")
}
