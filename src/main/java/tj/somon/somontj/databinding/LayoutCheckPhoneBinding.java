/*
 * View binding for layout_check_phone with only its LinearLayout root as a field; bind wraps the
 * root after a null check.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syverix.bazaraki.R;

/**
 * Holds the views of layout_check_phone.
 */
public final class LayoutCheckPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutCheckPhoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_check_phone, parent, false);
    // attachToParent true requires a non-null parent; the view is added here because inflation
    // always passes attach false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckPhoneBinding bind(@NonNull View rootView) {
    // With no child lookups, this check alone rejects a null root; the cast below fails for a root
    // that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCheckPhoneBinding((LinearLayout) rootView);
  }
}
