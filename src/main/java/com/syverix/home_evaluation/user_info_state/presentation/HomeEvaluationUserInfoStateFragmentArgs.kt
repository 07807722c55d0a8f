/*
 * Holds this fragment's navigation arguments and rebuilds them from a Bundle. fromBundle reads the
 * single "args" key. It throws if the key is missing, if UserInfo is neither Parcelable nor
 * Serializable, or if the stored value is null, and it never substitutes a default.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import java.io.Serializable

data class HomeEvaluationUserInfoStateFragmentArgs(
  val args: HomeEvaluationScreenArgs.UserInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeEvaluationUserInfoStateFragmentArgs {
      // Setting the class loader lets the Bundle unparcel app classes such as UserInfo.
      bundle.classLoader = HomeEvaluationUserInfoStateFragmentArgs::class.java.classLoader
      val __args : HomeEvaluationScreenArgs.UserInfo?
      if (bundle.containsKey("args")) {
        // The check runs on the declared UserInfo class, not on the stored value, so it gives the
        // same outcome for every bundle.
        if (Parcelable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.UserInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.UserInfo::class.java)) {
          __args = bundle.get("args") as HomeEvaluationScreenArgs.UserInfo?
        } else {
          throw UnsupportedOperationException(HomeEvaluationScreenArgs.UserInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected as well, because the args property is
        // non-null.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return HomeEvaluationUserInfoStateFragmentArgs(__args)
    }
  }
}
