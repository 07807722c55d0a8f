/*
 * Base class for listing fragments. It keeps the host's ListingUICallback, which comes either from
 * a host Context that implements the interface in onAttach or from setListingUICallback. onDetach
 * clears that callback, so a detached fragment never calls back into its host. Attach and detach
 * also leave error-handling breadcrumbs with the concrete class name. The progress and category
 * hooks only log or do nothing here, and subclasses override them.
 */
package tj.somon.somontj.ui.listing

import android.content.Context

import androidx.fragment.app.Fragment

import com.github.terrakok.cicerone.Screen

import timber.log.Timber

import tj.somon.somontj.helper.ErrorHandling

abstract class BaseListingFragment : Fragment() {

    var listingCallback: ListingUICallback? = null
        /**
         * Only this class can assign the callback, and its setter is the only other way in;
         * subclasses can read it.
         */
        private set

    var openScreenCallback: ((Screen) -> Unit)? = null

    open fun setListingUICallback(aListingUICallback: ListingUICallback) {
        listingCallback = aListingUICallback
    }

    override fun onAttach(context: Context) {
        ErrorHandling.addBreadcrumb("onAttach:" + javaClass.name)
        super.onAttach(context)
        // A callback set earlier through setListingUICallback is replaced only when the attaching
        // context itself implements the interface.
        if (context is ListingUICallback) {
            listingCallback = context
        }
    }

    override fun onDetach() {
        ErrorHandling.addBreadcrumb("onDetach:" + javaClass.name)
        listingCallback = null
        super.onDetach()
    }

    open fun showProgress(show: Boolean) {
    }

    open fun showLoadingProgress() {
        Timber.v("%s showLoadingProgress", javaClass.simpleName)
    }

    open fun hideLoadingProgress(showClearFilter: Boolean, hasError: Boolean) {
        Timber.v("%s hideLoadingProgress", javaClass.simpleName)
    }

    open fun showCategories(info: CategoriesInfo) {}
}
