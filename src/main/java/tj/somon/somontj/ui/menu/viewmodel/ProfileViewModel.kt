/*
 * Holds one observable loading flag for a profile screen, starting false.
 */
package tj.somon.somontj.ui.menu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {
    val loading = MutableLiveData(false)
}
