/*
 * Builds the navigation action that opens the feature screen with a Features argument. The
 * arguments getter puts the value into a new Bundle under the key "args" each time it is read. It
 * stores the value as Parcelable when Features implements Parcelable, falls back to Serializable,
 * and throws if Features implements neither.
 */
package tj.somon.somontj

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.syverix.bazaraki.R
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs.Features

import java.io.Serializable

public class NavGraphDirections private constructor() {
  public companion object {
    public fun actionQuestionToFeature(args: Features): NavDirections =
        ActionQuestionToFeature(args)
  }

  public data class ActionQuestionToFeature(
    public val args: Features,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionQuestionToFeature

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime every time arguments is read, and Parcelable takes
        // precedence when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Features::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Features::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(Features::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
