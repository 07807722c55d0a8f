/*
 * Returns the activity's default view model factory; activity must be assigned before invoke, or
 * the lateinit access throws.
 */
package tj.somon.somontj.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ShowAdItemFactoryProducer : () -> ViewModelProvider.Factory {
    lateinit var activity: ComponentActivity
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise = { activity.defaultViewModelProviderFactory }

        return factoryPromise()
    }

}
