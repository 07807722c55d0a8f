/*
 * Implements both AdapterView.OnItemSelectedListener callbacks as no-ops, so an open subclass
 * overrides only the one it needs.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone

import android.view.View
import android.widget.AdapterView

open class SimpleSpinnerOnItemSelectedListener : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = Unit

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
