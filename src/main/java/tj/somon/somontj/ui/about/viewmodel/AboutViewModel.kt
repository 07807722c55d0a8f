/*
 * Builds the about screen's version and build labels by appending fixed values to localized
 * prefixes, exposed as LiveData.
 */
package tj.somon.somontj.ui.about.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AboutViewModel : ViewModel() {

    val version = MutableLiveData<String>()
    val code = MutableLiveData<String>()

    fun setupData(
        versionText: String,
        assemblingText: String
    ) {
        this.version.value = "$versionText 26.9.1"
        this.code.value = "$assemblingText 2609001"
    }
}
