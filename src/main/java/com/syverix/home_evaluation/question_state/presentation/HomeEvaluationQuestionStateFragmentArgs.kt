/*
 * Rebuilds the screen's navigation arguments from a Bundle. The one required "args" entry must
 * hold a Question. A missing key, a null value or a Question type that is neither Parcelable nor
 * Serializable stops construction with an exception.
 */
package com.syverix.home_evaluation.question_state.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs.Question
import java.io.Serializable

public data class HomeEvaluationQuestionStateFragmentArgs(
  public val `args`: Question,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HomeEvaluationQuestionStateFragmentArgs {
      // Lets the bundle unmarshal the stored Question with this class's loader.
      bundle.setClassLoader(HomeEvaluationQuestionStateFragmentArgs::class.java.classLoader)
      val __args : Question?
      if (bundle.containsKey("args")) {
        // Checks the Question type, not the stored value, so this branch depends only on how
        // Question is declared.
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          __args = bundle.get("args") as Question?
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is still rejected, because args is non-null.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a bundle without "args" cannot produce arguments.
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return HomeEvaluationQuestionStateFragmentArgs(__args)
    }
  }
}
