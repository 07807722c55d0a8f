/*
 * Wraps a layout whose root is a single Chip. bind rejects a null root, casts it, and uses the
 * same Chip for rootView and chipSuggested.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ItemChatSuggestedBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip chipSuggested;

  public ItemChatSuggestedBinding(@NonNull Chip rootView, @NonNull Chip chipSuggested) {
    this.rootView = rootView;
    this.chipSuggested = chipSuggested;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSuggestedBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null would succeed; it makes a null root fail
    // with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chipSuggested = (Chip) rootView;

    return new ItemChatSuggestedBinding((Chip) rootView, chipSuggested);
  }
}
