/*
 * Routes an internal link target. Any target containing "favsearches" or "fav_searches" restarts
 * the router at the splash screen with the saved-search flag set. Every other target starts
 * AppActivity with the target placed in the push_or_deeplink extra.
 */
package tj.somon.somontj.deeplink

import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.Screens

class InternalDeeplinkProcessorImpl @Inject constructor(
    private val router: Router
) : InternalDeeplinkProcessor {

    override fun processInternalDeeplink(target: String) {
        if (target.contains("favsearches") || target.contains("fav_searches")) {
            router.newRootChain(Screens.SplashScreen(1, true))
            return
        }

        val context = Application.instance
        context.startActivity(
            AppActivity.startIntent(context).putExtra("push_or_deeplink", target)
        )
    }
}
