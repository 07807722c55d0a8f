/*
 * Wraps a layout whose root is a Chip, exposing that same Chip a second time under the name
 * languageChip.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class TranslateChipsViewBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip languageChip;

  public TranslateChipsViewBinding(@NonNull Chip rootView, @NonNull Chip languageChip) {
    this.rootView = rootView;
    this.languageChip = languageChip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateChipsViewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected explicitly here;
    // casting null would otherwise succeed and store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip languageChip = (Chip) rootView;

    return new TranslateChipsViewBinding((Chip) rootView, languageChip);
  }
}
