/*
 * Holds PIN creation state: a PIN length defaulting to six, an optional full phone, and a loader
 * flag.
 */
package tj.somon.somontj.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PinCodeCreateViewModel : ViewModel() {

    var pinCodeLength = 6
    var fullPhone: String? = null
    val loader = MutableLiveData(false)
}
