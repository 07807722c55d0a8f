/*
 * Wraps the fragment_launch_debug layout, whose ConstraintLayout root holds eleven named children:
 * a button, three checkboxes, a text field, a constraint group, a progress bar, two spinners and
 * two text views. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves all eleven in field order and returns a holder only when each is found. Otherwise it
 * throws, naming the first missing id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_launch_debug.
 */
public final class FragmentLaunchDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final CheckBox cbCharles;

  @NonNull
  public final CheckBox cbChucker;

  @NonNull
  public final CheckBox cbKmpAdvertCard;

  @NonNull
  public final TextInputEditText etPort;

  /**
   * Group is a ConstraintLayout helper whose visibility and elevation settings are applied to the
   * views it references, rather than a container with children of its own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Spinner spApiUrl;

  @NonNull
  public final Spinner spApiVersion;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvError;

  /**
   * The twelve parameters are positional and are stored without checks; bind passes them in the
   * same order as the fields, and only that path guarantees none is null.
   */
  public FragmentLaunchDebugBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOk, @NonNull CheckBox cbCharles, @NonNull CheckBox cbChucker, @NonNull CheckBox cbKmpAdvertCard, @NonNull TextInputEditText etPort, @NonNull Group group, @NonNull ProgressBar progress, @NonNull Spinner spApiUrl, @NonNull Spinner spApiVersion, @NonNull TextView tvAppName, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbCharles = cbCharles;
    this.cbChucker = cbChucker;
    this.cbKmpAdvertCard = cbKmpAdvertCard;
    this.etPort = etPort;
    this.group = group;
    this.progress = progress;
    this.spApiUrl = spApiUrl;
    this.spApiVersion = spApiVersion;
    this.tvAppName = tvAppName;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchDebugBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root. Attaching is done by addView below,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_launch_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eleven lookups run in this order: btnOk, cbCharles, cbChucker, cbKmpAdvertCard, etPort,
      // group, progress, spApiUrl, spApiVersion, tvAppName, tvError. The first null ends the
      // search. For example, if the first ten are found but tvError is not, id is R.id.tvError and
      // the message names it.
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbCharles;
      CheckBox cbCharles = ViewBindings.findChildViewById(rootView, id);
      if (cbCharles == null) {
        break missingId;
      }

      id = R.id.cbChucker;
      CheckBox cbChucker = ViewBindings.findChildViewById(rootView, id);
      if (cbChucker == null) {
        break missingId;
      }

      id = R.id.cbKmpAdvertCard;
      CheckBox cbKmpAdvertCard = ViewBindings.findChildViewById(rootView, id);
      if (cbKmpAdvertCard == null) {
        break missingId;
      }

      id = R.id.etPort;
      TextInputEditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.group;
      // Group is a View subclass, so it is found by id like any other child even though it draws
      // nothing.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spApiUrl;
      Spinner spApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (spApiUrl == null) {
        break missingId;
      }

      id = R.id.spApiVersion;
      Spinner spApiVersion = ViewBindings.findChildViewById(rootView, id);
      if (spApiVersion == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // instead of producing a holder.
      return new FragmentLaunchDebugBinding((ConstraintLayout) rootView, btnOk, cbCharles, cbChucker, cbKmpAdvertCard, etPort, group, progress, spApiUrl, spApiVersion, tvAppName, tvError);
    }
    // id still holds the value from the failed lookup, and it is turned into a resource name so
    // the exception identifies which of the eleven views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
