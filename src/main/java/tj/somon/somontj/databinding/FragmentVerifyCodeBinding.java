/*
 * Holds typed references to the views of the fragment_verify_code layout: a square PIN field, an
 * included progress layout, three text views and a toolbar. inflate creates the layout and passes
 * it to bind. bind looks up each child by id and either builds the holder or throws, naming the
 * first id it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;
import com.poovam.pinedittextfield.SquarePinField;

public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SquarePinField pinCode;

  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textResendTimer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquarePinField pinCode, @NonNull LayoutProgressBinding progress,
      @NonNull TextView textError, @NonNull TextView textResendTimer, @NonNull TextView textTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.pinCode = pinCode;
    this.progress = progress;
    this.textError = textError;
    this.textResendTimer = textResendTimer;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params still come from parent, then adds the view
    // itself only when asked. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the missing view for the message below.
    missingId: {
      id = R.id.pinCode;
      SquarePinField pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress view is wrapped in its own binding, which can throw if a view inside it is
      // missing, before the remaining lookups run.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textResendTimer;
      TextView textResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (textResendTimer == null) {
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

      // The root must be a ConstraintLayout; any other root fails this cast with
      // ClassCastException.
      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, pinCode, binding_progress,
          textError, textResendTimer, textTitle, toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
