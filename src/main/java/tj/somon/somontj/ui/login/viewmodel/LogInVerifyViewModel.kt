/*
 * Observable state for a code verification screen: entered code, input and continue flags,
 * countdown number and text, an Int and a Boolean for the resend control, and an error message.
 */
package tj.somon.somontj.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LogInVerifyViewModel : ViewModel() {
    val code = MutableLiveData<String>()
    var codeInputState = MutableLiveData<Boolean>()
    var btnContinueState = MutableLiveData<Boolean>()
    var counterShow = MutableLiveData<Int>()
    var counterText = MutableLiveData<String>()
    var againEnableShow = MutableLiveData<Int>()
    var againEnableState = MutableLiveData<Boolean>()
    val error = MutableLiveData("")
}
