/*
 * Base class for the app's Moxy fragments: it keeps a scope name that survives state restoration,
 * decides whether that scope should be closed, ties two Rx disposable groups to stop and to view
 * destruction, and passes deep link and push queries to the hosting activity. instanceStateSaved
 * is set when state is saved and cleared on resume, and isRealRemoving and needCloseScope read it
 * to tell a final removal from a state save. The deep link and push helpers return defaults when
 * the activity is not an AppActivity, but they call requireActivity, so they throw while the
 * fragment is detached.
 */
package tj.somon.somontj.ui.global

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import com.aldenex.OnBottomNavigationProvider
import com.aldenex.base.OnBackPressedListener

import io.reactivex.disposables.CompositeDisposable

import moxy.MvpAppCompatFragment

import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.extension.objectScopeName
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.push.PushType

/**
 * Bundle keys written in onSaveInstanceState; of these, only the scope name is read back in this
 * class, in onCreate.
 */
private const val STATE_KEY_SCOPE_NAME = "state_scope_name"
private const val STATE_KEY_LAUNCH_FLAG = "state_launch_flag"
private const val STATE_KEY_SCOPE_WAS_CLOSED = "state_scope_was_closed"

abstract class BaseFragment : MvpAppCompatFragment(), OnBackPressedListener {

    lateinit var fragmentScopeName: String
    /**
     * Set after state is saved and cleared on resume, so a removal that happens after saving does
     * not count as a final removal.
     */
    private var instanceStateSaved: Boolean = false

    /**
     * Cleared, not disposed, in onStop, so the same container can take new subscriptions after the
     * next start.
     */
    var disposablesClearOnStop = CompositeDisposable()
    /**
     * Cleared in onDestroyView, so subscriptions tied to the view end with the view while the
     * fragment itself may live on.
     */
    var disposablesClearOnDestroy = CompositeDisposable()

    open val isShowBottomNavigation: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reusing the saved name keeps the same scope across recreation; a new name is made only
        // when there is no saved state. It is set before super.onCreate, so code run by that call
        // can already read it.
        fragmentScopeName = savedInstanceState?.getString(STATE_KEY_SCOPE_NAME)
            ?: objectScopeName()

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Takes the first fragment in the activity's manager that provides bottom navigation and
        // applies this fragment's preference on every start; nothing happens if there is none.
        val onBottomNavProvider = activity?.supportFragmentManager?.fragments
            ?.firstOrNull { fragment -> fragment is OnBottomNavigationProvider }
            as? OnBottomNavigationProvider
        onBottomNavProvider?.showBottomNavigation(isShowBottomNavigation)
    }

    override fun onResume() {
        super.onResume()
        instanceStateSaved = false
    }

    override fun onStop() {
        disposablesClearOnStop.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        disposablesClearOnDestroy.clear()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks state as saved, so an isRemoving seen after this point is not taken as a final
        // removal.
        instanceStateSaved = true
        outState.run {
            putString(STATE_KEY_SCOPE_NAME, fragmentScopeName)
            putString(STATE_KEY_LAUNCH_FLAG, Application.appCode)
            putBoolean(STATE_KEY_SCOPE_WAS_CLOSED, needCloseScope())
        }
    }

    // True when this fragment or one of its parents is removed for good, not just for state saving
    fun isRealRemoving(): Boolean =
        (isRemoving && !instanceStateSaved) ||
                (parentFragment as? BaseFragment)?.isRealRemoving() == true

    /**
     * A configuration change keeps the scope, a finishing activity closes it, and otherwise
     * isRealRemoving decides; for example, a rotation returns false even while the fragment is
     * being removed, because that check comes first.
     */
    fun needCloseScope(): Boolean =
        when {
            activity?.isChangingConfigurations == true -> false
            activity?.isFinishing == true -> true
            else -> isRealRemoving()
        }

    fun hideKeyboard() {
        // Returns quietly when the service, the activity or the focused view is missing; flag 0
        // asks for no extra hide options.
        val imm = Application.instance
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        val activity = activity ?: return
        val view = activity.currentFocus ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getNavigateTypeFromDeeplink(): Int {
        // Returns -1 when there is no deep link processor.
        return getDeepLinkProcessor()?.getNavigateTypeFromDeeplink() ?: -1
    }

    fun setMenuNavigateType(screenCode: Int) {
        getDeepLinkProcessor()?.setMenuNavigateType(screenCode)
    }

    fun setPendingSavedSearchTab() {
        getDeepLinkProcessor()?.setPendingSavedSearchTab()
    }

    fun consumePendingSavedSearchTab(): Boolean {
        return getDeepLinkProcessor()?.consumePendingSavedSearchTab() == true
    }

    fun isNewBuildingDeeplink(): Boolean {
        return getDeepLinkProcessor()?.isNewBuildingsDeeplink() == true
    }

    fun getNewBuildingArgs(): NewBuildingsFlowArgs {
        return getDeepLinkProcessor()?.getNewBuildingsArgs() ?: NewBuildingsFlowArgs()
    }

    /**
     * A pending category push wins over a deep link and is popped, so it is consumed; for example,
     * a push with categoryId 5 returns 5. A deep link id of -1 counts as none, so the result is
     * null.
     */
    fun peekCategoryIdFromPushOrDeeplink(): Int? {
        if (isContainPushType(PushType.CategoryOrSubCategory())) {
            val pushType = popPushType() as PushType.CategoryOrSubCategory
            return pushType.categoryId
        }

        val deepCategoryId = getDeepLinkProcessor()?.getCategoryIdFromDeeplink()
        if (deepCategoryId != null && deepCategoryId != -1) {
            return deepCategoryId
        }

        return null
    }

    fun isContainPushType(proxyType: PushType): Boolean =
        getPushProcessor()?.isContainProxyType(proxyType) == true

    fun isContainPushTypes(proxyTypes: List<PushType>) =
        proxyTypes.any { proxyType -> isContainPushType(proxyType) }

    fun popPushType(): PushType =
        getPushProcessor()?.popPushProxyType() ?: PushType.None

    private fun getPushProcessor() = (requireActivity() as? AppActivity)?.pushProcessor

    private fun getDeepLinkProcessor() = (requireActivity() as? AppActivity)?.deepLinkProcessor

    override fun onBackPressed() {

    }
}
