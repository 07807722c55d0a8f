/*
 * Binds the views of fragment_attribute_range: an apply button, a toolbar inside an app bar, and
 * minimum and maximum inputs. Each input is a TextInputEditText with a TextInputLayout field of
 * its own. Either inflate overload produces the view tree and calls bind, which looks up the seven
 * children by ID in a fixed order and stores them with the ConstraintLayout root in final fields.
 * If any lookup fails, bind throws and no partial binding is returned.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_attribute_range.
 */
public final class FragmentAttributeRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final TextInputLayout textLayoutMax;

  @NonNull
  public final TextInputLayout textLayoutMin;

  /**
   * Typed as TextInputEditText, so if the view found under textMax or textMin is another class,
   * the assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final TextInputEditText textMax;

  @NonNull
  public final TextInputEditText textMin;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentAttributeRangeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnApply, @NonNull TextInputLayout textLayoutMax, @NonNull TextInputLayout textLayoutMin, @NonNull TextInputEditText textMax, @NonNull TextInputEditText textMin, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApply = btnApply;
    this.textLayoutMax = textLayoutMax;
    this.textLayoutMin = textLayoutMin;
    this.textMax = textMax;
    this.textMin = textMin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeRangeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false here keeps LayoutInflater from attaching; the flag check below attaches instead.
    // That check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attribute_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeRangeBinding bind(@NonNull View rootView) {
    // The last assigned ID survives a break, which lets the code after the block name the missing
    // view. For example, it names textLayoutMin when the first three views are present.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.textLayoutMax;
      TextInputLayout textLayoutMax = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMax == null) {
        break missingId;
      }

      id = R.id.textLayoutMin;
      TextInputLayout textLayoutMin = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMin == null) {
        break missingId;
      }

      id = R.id.textMax;
      TextInputEditText textMax = ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = R.id.textMin;
      TextInputEditText textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new FragmentAttributeRangeBinding((ConstraintLayout) rootView, appBarLayout, btnApply, textLayoutMax, textLayoutMin, textMax, textMin, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
