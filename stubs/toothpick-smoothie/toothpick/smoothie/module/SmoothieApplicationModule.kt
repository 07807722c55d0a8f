// Stand-in for Toothpick's Android add-on module (smoothie 2.x, which the registry doesn't serve): the app module
// extends it to start from the application's own bindings; here that is the Application itself.
package toothpick.smoothie.module

import android.app.Application
import toothpick.config.Module

open class SmoothieApplicationModule(application: Application) : Module() {
    init {
        bind(Application::class.java).toInstance(application)
    }
}
