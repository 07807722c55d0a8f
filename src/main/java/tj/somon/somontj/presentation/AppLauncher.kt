/*
 * Starts the app by warning through the system message notifier when free storage is low, logging
 * the free amount, and then replacing the whole navigation stack with a root screen. The warning
 * is sent before navigation. openScreen instead pushes a screen onto the existing stack.
 */
package tj.somon.somontj.presentation

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.syverix.bazaraki.R
import com.aldenex.ResourcesProvider
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.message.SystemMessage
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.utils.FileUtil

/**
 * Compile-time flag; while it is false, startApp never routes to the debug screen.
 */
const val LOCAL_DEBUG = false

class AppLauncher @Inject constructor(
    private val router: Router,
    private val systemMessageNotifier: SystemMessageNotifier,
    private val resourceManager: ResourcesProvider,
    private val prefManager: PrefManager
) {

    fun startApp(
        tab: Int = -1,
        savedSearch: Boolean = false,
        savedSearchId: Long = -1L,
        savedSearchModel: SavedSearchModel? = null
    ) {
        val freeSpace = FileUtil.availableSpace()

        // This is only a toast warning, and startup continues whatever the free space is.
        if (freeSpace < 100.0f) {
            systemMessageNotifier.send(
                SystemMessage(
                    resourceManager.getString(R.string.warning_available_space),
                    SystemMessageType.TOAST
                )
            )
        }

        Timber.v("Доступно %.2f", freeSpace)

        // LOCAL_DEBUG is tested first, so prefManager.firstLaunch is not read while the flag is
        // false.
        if (LOCAL_DEBUG && prefManager.firstLaunch) {
            router.newRootScreen(Screens.DebugScreen)
            return
        }

        // The launch arguments, including the defaults -1, false and null, pass unchanged to the
        // splash screen.
        router.newRootScreen(Screens.SplashScreen(tab, savedSearch, savedSearchId, savedSearchModel))
    }

    fun openScreen(screen: Screen) {
        router.navigateTo(screen)
    }
}
