/*
 * Builds a separate Cicerone whose FlowRouter wraps the given global router, and binds that
 * FlowRouter together with its matching NavigatorHolder.
 */
package tj.somon.somontj.toothpick.module

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

import tj.somon.somontj.model.system.FlowRouter

import toothpick.config.Module

class FlowNavigationModule(globalRouter: Router) : Module() {

    init {

        val instance = Cicerone.create(FlowRouter(globalRouter))

        bind(FlowRouter::class.java).toInstance(instance.router)
        bind(NavigatorHolder::class.java).toInstance(instance.getNavigatorHolder())
    }
}
