/*
 * Wraps a CheckedTextView that is the whole layout; getRoot returns it, and the constructor is the
 * only way to build an instance.
 */
package tj.somon.somontj.databinding;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MultichoiceItemBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  public MultichoiceItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

}
