package tj.somon.somontj.databinding;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The item is one CheckedTextView, which getRoot returns as the root.
 */
public final class MultichoiceItemBinding implements ViewBinding {
  @NonNull
  public CheckedTextView rootView;

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

}
