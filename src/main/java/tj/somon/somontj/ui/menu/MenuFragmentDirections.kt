/*
 * Builds the navigation actions that the menu screen can fire. Each companion factory returns a
 * NavDirections holding a fixed destination action id. Only the home evaluation report action
 * carries data, a ScreenInfo placed into the Bundle under the key "args". The private constructor
 * means callers go through the companion factories rather than instances.
 */
package tj.somon.somontj.ui.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment
import java.io.Serializable

class MenuFragmentDirections private constructor() {

    /**
     * Being a data class, two actions with equal args compare equal.
     */
    data class ActionHomeEvaluationReport(
        val args: HomeEvaluationFlowFragment.ScreenInfo? = null,
    ) : NavDirections {

        override val actionId: Int = R.id.actionHomeEvaluationReport

        /**
         * A new Bundle is built on every read, so a change to the caller's copy of the bundle does
         * not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a ScreenInfo implementing both interfaces is
                // stored as a parcelable; if it implements neither, the returned Bundle stays
                // empty.
                if (Parcelable::class.java.isAssignableFrom(HomeEvaluationFlowFragment.ScreenInfo::class.java)) {
                    result.putParcelable("args", this.args as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(HomeEvaluationFlowFragment.ScreenInfo::class.java)) {
                    result.putSerializable("args", this.args as Serializable?)
                }
                return result
            }
    }

    companion object {

        fun actionHomeEvaluationReport(
            args: HomeEvaluationFlowFragment.ScreenInfo?,
        ): NavDirections = ActionHomeEvaluationReport(args)

        fun actionProfile(): NavDirections = ActionOnlyNavDirections(R.id.actionProfile)

        fun actionSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionSettings)

        fun actionPayments(): NavDirections = ActionOnlyNavDirections(R.id.actionPayments)

        fun actionAbout(): NavDirections = ActionOnlyNavDirections(R.id.actionAbout)

        fun actionMyPackages(): NavDirections = ActionOnlyNavDirections(R.id.actionMyPackages)

        fun actionDesignSystem(): NavDirections = ActionOnlyNavDirections(R.id.actionDesignSystem)
    }
}
