/*
 * View binding for the ad detail action layout. inflate creates the views, and bind looks up the
 * button, the call icon, the progress bar and two text views under the ConstraintLayout root and
 * keeps them as final fields. bind checks the ids one by one and stops at the first one that is
 * absent, putting its resource name in the exception message.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of layout_ad_detail_action.
 */
public final class LayoutAdDetailActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContent;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvActionDesc;

  @NonNull
  public final TextView tvPhoneNumber;

  public LayoutAdDetailActionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonContent, @NonNull ImageView ivCallIcon, @NonNull ProgressBar progress, @NonNull TextView tvActionDesc, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.ivCallIcon = ivCallIcon;
    this.progress = progress;
    this.tvActionDesc = tvActionDesc;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdDetailActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and is added here only when asked, so
    // attachToParent true requires a non-null parent; the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_ad_detail_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdDetailActionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every missing view to one throw with id still holding the id that
    // failed; if ivCallIcon is absent, for example, id holds the ivCallIcon id when the block is
    // left.
    missingId: {
      id = R.id.buttonContent;
      MaterialButton buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.ivCallIcon;
      ImageView ivCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvActionDesc;
      TextView tvActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDesc == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a ConstraintLayout.
      return new LayoutAdDetailActionBinding((ConstraintLayout) rootView, buttonContent, ivCallIcon, progress, tvActionDesc, tvPhoneNumber);
    }
    // This is reached only after a break; getResourceName gives the full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
