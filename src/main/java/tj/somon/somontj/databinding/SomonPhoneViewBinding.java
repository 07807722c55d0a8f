/*
 * Binds a RelativeLayout root for phone entry and keeps five required children in final fields: a
 * state image, a PrefixEditText, its TextInputLayout, a FrameLayout named pnlp, and a Spinner. The
 * view can be inflated from R.layout.somon_phone_view or bound from an existing tree. In both
 * cases bind performs the lookups and throws at the first missing id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

import tj.somon.somontj.view.PrefixEditText;

public final class SomonPhoneViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final PrefixEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final FrameLayout pnlp;

  @NonNull
  public final Spinner spPrefix;

  public SomonPhoneViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull PrefixEditText phone, @NonNull TextInputLayout phoneLayout,
      @NonNull FrameLayout pnlp, @NonNull Spinner spPrefix) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.pnlp = pnlp;
    this.spPrefix = spPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SomonPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. Attachment is done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.somon_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SomonPhoneViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivState;
      // Returns null when no view under the root has this id. A view that is not an ImageView
      // throws ClassCastException at the implicit cast.
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.phone;
      PrefixEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The layout uses the id phone_layout, which is stored in the field phoneLayout, so renaming
      // either side must keep this mapping.
      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pnlp;
      FrameLayout pnlp = ViewBindings.findChildViewById(rootView, id);
      if (pnlp == null) {
        break missingId;
      }

      // The sp_prefix id maps to the spPrefix field. Any Spinner subclass passes the cast.
      id = R.id.sp_prefix;
      Spinner spPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spPrefix == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even when every child was found.
      return new SomonPhoneViewBinding((RelativeLayout) rootView, ivState, phone, phoneLayout, pnlp,
          spPrefix);
    }
    // Reached only through a break. getResourceName renders the failing id in full for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
