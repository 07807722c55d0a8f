/*
 * Tallies IMEI check results, publishing the passed count and the passed-plus-failed total.
 */
package tj.somon.somontj.ui.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tj.somon.somontj.model.ImeiInfoField

class FullTechReportViewModel : ViewModel() {

    val passedCount = MutableLiveData(0)
    val totalCount = MutableLiveData(0)

    fun setInfoList(list: List<ImeiInfoField>) {
        // Matching ignores case. Example: PASSED, failed, n/a give passed 1, total 2.
        val failed = list.count { "failed".equals(it.value, ignoreCase = true) }
        val passed = list.count { "passed".equals(it.value, ignoreCase = true) }

        passedCount.value = passed
        totalCount.value = passed + failed
    }
}
