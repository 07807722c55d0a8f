/*
 * Binds the fragment_add_new_phone layout to typed fields for a screen with a toolbar, a title, a
 * spinner, a masked phone input, a clear icon and a confirm button. inflate produces the tree and
 * delegates to bind. bind looks up nine required views below the root and builds the instance only
 * when all are present, else throws with the first missing id. The included progress layout is
 * exposed as a nested LayoutProgressBinding named progress.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

import io.github.softmedtanzania.MaskedEditText;

public final class FragmentAddNewPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the given root to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaPhone;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final MaskedEditText phoneInput;

  /**
   * Nested binding over the included view with id progress, so code reaches its children through
   * this object.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final FrameLayout spinnerBox;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentAddNewPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaPhone, @NonNull Button btnConfirm, @NonNull ImageView imageClear,
      @NonNull MaskedEditText phoneInput, @NonNull LayoutProgressBinding progress,
      @NonNull Spinner spinner, @NonNull FrameLayout spinnerBox, @NonNull TextView textTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.areaPhone = areaPhone;
    this.btnConfirm = btnConfirm;
    this.imageClear = imageClear;
    this.phoneInput = phoneInput;
    this.progress = progress;
    this.spinner = spinner;
    this.spinnerBox = spinnerBox;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static FragmentAddNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each search, so when a lookup returns null the break leaves id naming that
   * view. If phoneInput is absent, for example, the three earlier lookups have passed, id is
   * R.id.phoneInput, and spinner and the views after it are never searched.
   */
  @NonNull
  public static FragmentAddNewPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.areaPhone;
      FrameLayout areaPhone = ViewBindings.findChildViewById(rootView, id);
      if (areaPhone == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      MaskedEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerBox;
      FrameLayout spinnerBox = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBox == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAddNewPhoneBinding((ConstraintLayout) rootView, areaPhone, btnConfirm,
          imageClear, phoneInput, binding_progress, spinner, spinnerBox, textTitle, toolbar);
    }
    // Reached only by a break, turning the saved id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
