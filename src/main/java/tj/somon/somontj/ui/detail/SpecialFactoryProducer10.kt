/*
 * Returns the activity's default view model factory; activity is lateinit and must be set before
 * the first invoke.
 */
package tj.somon.somontj.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SpecialFactoryProducer10 : () -> ViewModelProvider.Factory {
    lateinit var activity: ComponentActivity
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
