/*
 * Returns the default factory of activity, which must be assigned before invoke or the lateinit
 * access throws.
 */
package tj.somon.somontj.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SpecialFactoryProducer7 : () -> ViewModelProvider.Factory {
    lateinit var activity: ComponentActivity
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
