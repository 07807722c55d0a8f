/*
 * Binds the remove-ad layout: four checkboxes and two text views under a ConstraintLayout root.
 * Callers either use an inflate overload, which inflates unattached, optionally adds the view to a
 * parent and calls bind, or call bind on an existing root. bind looks up the six children in a
 * fixed order and throws on the first one absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_remove_ad.
 */
public final class FragmentRemoveAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSell1;

  @NonNull
  public final CheckBox cbSell2;

  @NonNull
  public final CheckBox cbSell3;

  @NonNull
  public final CheckBox cbSell4;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvReasonInfo;

  /**
   * Checkboxes are passed in positional order, cbSell1 to cbSell4. Since they share a type,
   * reordering the arguments compiles but swaps which field holds which box.
   */
  public FragmentRemoveAdBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSell1, @NonNull CheckBox cbSell2, @NonNull CheckBox cbSell3, @NonNull CheckBox cbSell4, @NonNull TextView tvAdditionalInfo, @NonNull TextView tvReasonInfo) {
    this.rootView = rootView;
    this.cbSell1 = cbSell1;
    this.cbSell2 = cbSell2;
    this.cbSell3 = cbSell3;
    this.cbSell4 = cbSell4;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvReasonInfo = tvReasonInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, so the layout_ attributes on the layout's root
    // are ignored at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; the parent, when
    // non-null, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_remove_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveAdBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup; after a break, it names the missing view in the exception.
    int id;
    // Any null lookup jumps past the return to the throw. The order, cbSell1 through tvReasonInfo,
    // decides which ID is reported when several are missing.
    missingId: {
      id = R.id.cbSell1;
      CheckBox cbSell1 = ViewBindings.findChildViewById(rootView, id);
      if (cbSell1 == null) {
        break missingId;
      }

      id = R.id.cbSell2;
      CheckBox cbSell2 = ViewBindings.findChildViewById(rootView, id);
      if (cbSell2 == null) {
        break missingId;
      }

      id = R.id.cbSell3;
      CheckBox cbSell3 = ViewBindings.findChildViewById(rootView, id);
      if (cbSell3 == null) {
        break missingId;
      }

      id = R.id.cbSell4;
      CheckBox cbSell4 = ViewBindings.findChildViewById(rootView, id);
      if (cbSell4 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvReasonInfo;
      TextView tvReasonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonInfo == null) {
        break missingId;
      }

      // The root is cast only once all six views were found; a root of another class throws
      // ClassCastException here.
      return new FragmentRemoveAdBinding((ConstraintLayout) rootView, cbSell1, cbSell2, cbSell3, cbSell4, tvAdditionalInfo, tvReasonInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
