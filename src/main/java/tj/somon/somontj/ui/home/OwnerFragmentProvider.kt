/*
 * Returns the fragment it was built with, unchanged on every call.
 */
package tj.somon.somontj.ui.home

import androidx.fragment.app.Fragment

private class OwnerFragmentProvider(
    private val fragment: Fragment,
): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
