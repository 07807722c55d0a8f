/*
 * Holds an error message for the PIN login screen, starting empty.
 */
package tj.somon.somontj.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LogInPinCodeViewModel : ViewModel() {

    val error = MutableLiveData("")

}
