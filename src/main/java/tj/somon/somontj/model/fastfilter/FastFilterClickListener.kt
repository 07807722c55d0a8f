/*
 * Callbacks from a fast filter chip: a tap, and clearing its chosen value.
 */
package tj.somon.somontj.model.fastfilter

import com.syverix.models.domain.FastFilter

interface FastFilterClickListener {

    fun fastFilterClicked(fastFilter: FastFilter)

    fun clearChoiceResult(fastFilter: FastFilter)
}
