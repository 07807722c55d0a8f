/*
 * Holds a user's profile as LiveData fields for a settings screen and turns edits back into a
 * UserSettings object. processUserData fills the fields from a Profile, and processUserSettings
 * swaps in a base UserSettings. userSettings() then copies the current field values onto that
 * base, so the base must be set first for its other values to survive.
 */
package tj.somon.somontj.ui.settings.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.common.collect.HashMultimap
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.retrofit.response.UserSettings
import java.util.Locale

class UserProfileViewModel : ViewModel() {
    var userSettings = UserSettings()
    val name = MutableLiveData("")
    val phone = MutableLiveData("")
    val location = MutableLiveData("")
    val mail = MutableLiveData("")
    val phones = MutableLiveData(listOf<String>())
    val isBusiness = MutableLiveData(false)
    val legalName = MutableLiveData("")
    val companyName = MutableLiveData("")
    val website = MutableLiveData("")
    val contactPhone = MutableLiveData("")
    var citiWithDistricts = HashMultimap.create<Int, Int>()

    fun processUserData(user: Profile) {
        name.value = user.name
        // Formats the number in RFC 3966 form for the device's country and strips the scheme
        // prefix. If formatting returns null, the raw number is kept.
        phone.value =
            PhoneNumberUtils.formatNumberToRFC3966(user.phone, Locale.getDefault().country)
                ?.removePrefix("tel:") ?: user.phone
        phones.value = user.allPhones.toMutableList()
        mail.value = user.email
        isBusiness.value = user.isBusinessUser
        legalName.value = user.legalName
        companyName.value = user.companyName
        website.value = user.website
        contactPhone.value = user.contactPhone
    }

    /**
     * Writes into the held instance and returns that same instance, not a copy. Business fields
     * are overwritten only when isBusiness is true; otherwise they keep the base's values.
     */
    fun userSettings(): UserSettings {
        userSettings.name = name.value ?: ""
        userSettings.email = mail.value ?: ""
        if (isBusiness.value == true) {
            userSettings.legalName = legalName.value ?: ""
            userSettings.companyName = companyName.value ?: ""
            userSettings.website = website.value ?: ""
            userSettings.phone = contactPhone.value ?: ""
        }
        return userSettings
    }

    fun processUserSettings(first: UserSettings) {
        userSettings = first
    }

}
