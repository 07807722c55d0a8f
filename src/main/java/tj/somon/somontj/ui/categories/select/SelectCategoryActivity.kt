/*
 * Hosts the category-selection flow in one fragment container, and on first creation passes its
 * three intent flags to the flow launcher so it can open the first screen. While resumed, it
 * attaches its navigator to the shared navigation holder and listens for system messages, showing
 * alerts as dialogs and toasts as long toasts. Both are undone in onPause. Back presses go to the
 * container's fragment when that fragment handles back itself.
 */
package tj.somon.somontj.ui.categories.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.Objects
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import tj.somon.somontj.extension.extra
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher
import com.aldenex.base.OnBackPressedListener
import tj.somon.somontj.ui.global.MessageDialogFragment

@AndroidEntryPoint
class SelectCategoryActivity : Hilt_SelectCategoryActivity() {

    companion object {

        /**
         * The extra keys must match the ones the delegated properties below read, and
         * isCheckPermissions defaults to false.
         */
        @JvmStatic
        fun getStartIntent(
            aContext: Context,
            showEmptyCategory: Boolean,
            showAllCategory: Boolean,
            isCheckPermissions: Boolean = false
        ) = Intent(aContext, SelectCategoryActivity::class.java)
            .putExtra("com.syverix.bazaraki.EXTRA_SHOW_EMPTY_CATEGORY", showEmptyCategory)
            .putExtra("com.syverix.bazaraki.EXTRA_SHOW_ALL_CATEGORY", showAllCategory)
            .putExtra("com.syverix.bazaraki.EXTRA_IS_CHECK_PERMISSIONS", isCheckPermissions)

    }

    @Inject lateinit var navigationHolder: NavigatorHolder
    @Inject lateinit var systemMessageNotifier: SystemMessageNotifier
    @Inject lateinit var categoryFlowLauncher: CategoryFlowLauncher
    /**
     * Navigation commands from the holder become fragment transactions on R.id.container in this
     * activity's fragment manager.
     */
    var navigator: AppNavigator = AppNavigator(this, R.id.container, Objects.requireNonNull(supportFragmentManager))
    private var notifierDisposable: Disposable? = null

    val currentFragment
        get() = supportFragmentManager.findFragmentById(R.id.container) as? OnBackPressedListener

    /**
     * Read under the same keys that getStartIntent writes.
     */
    var showAllCategory: Boolean by extra("com.syverix.bazaraki.EXTRA_SHOW_ALL_CATEGORY", true)
    var showEmptyCategory: Boolean by extra("com.syverix.bazaraki.EXTRA_SHOW_EMPTY_CATEGORY", true)
    var isCheckPermissions: Boolean by extra("com.syverix.bazaraki.EXTRA_IS_CHECK_PERMISSIONS", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout supplies the R.id.container view that both the navigator and currentFragment
        // use.
        setContentView(R.layout.activity_container)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // screens, and starting the flow again would stack a second copy.
        if (savedInstanceState == null) {
            categoryFlowLauncher.startSelectCategory(showAllCategory, showEmptyCategory, isCheckPermissions)
        }
    }

    override fun onPause() {
        // Detached before super.onPause so that no navigation command reaches this activity while
        // it is paused.
        navigationHolder.removeNavigator()
        unsubscribeOnSystemMessages()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        subscribeOnSystemMessages()
        // Set after super.onResumeFragments so the fragments are resumed before pending commands
        // run against the fragment manager.
        navigationHolder.setNavigator(navigator)
    }

    private fun subscribeOnSystemMessages() {
        // A new subscription is made on every resume and disposed on every pause; without that
        // disposal, each message would appear once for every earlier resume.
        notifierDisposable = systemMessageNotifier.notifier
            .subscribe { message ->
                when (message.type) {
                    SystemMessageType.ALERT -> showAlertMessage(message.text)
                    SystemMessageType.TOAST -> showToastMessage(message.text)
                    SystemMessageType.SNACK -> showSnackBarMessage(message.text)
                }
            }
    }

    private fun showAlertMessage(message: String) {
        // Shown with a null tag, so repeated alerts stack up as separate dialogs.
        MessageDialogFragment.create(message = message).show(supportFragmentManager, null)
    }

    private fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun showSnackBarMessage(message: String) {
    }

    private fun unsubscribeOnSystemMessages() {
        notifierDisposable?.dispose()
    }

    override fun onBackPressed() {
        // Let the current screen handle back navigation when there is one
        val currentFragment = currentFragment
        // A back-handling fragment (OnBackPressedListener) in the container takes over back handling completely. The default
        // behaviour runs only when the container is empty or holds another fragment type.
        if (currentFragment != null) {
            currentFragment.onBackPressed()
            return
        }
        super.onBackPressed()
    }
}
