/*
 * Observable state for the SMS code verification screen: entered code, enable flags for input,
 * continue and resend, a countdown as number and text, and an error message.
 */
package tj.somon.somontj.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LogInVerifySmsViewModel : ViewModel() {

    val code = MutableLiveData<String>()
    var codeInputState = MutableLiveData<Boolean>()
    var btnContinueState = MutableLiveData<Boolean>()
    var counterShow = MutableLiveData<Int>()
    var counterText = MutableLiveData<String>()
    var sendAgainEnableState = MutableLiveData<Boolean>()
    val error = MutableLiveData("")
}
