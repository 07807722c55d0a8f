/*
 * Binds the write-us form layout to typed, final fields: a ConstraintLayout root with an app bar,
 * a toolbar, two guidelines, four TextInputLayout and four TextInputEditText views, and a send
 * button. inflate builds the view tree from R.layout.fragment_write_us and hands its root to bind.
 * bind looks up every child by id and passes them all to the constructor. Each field is set once,
 * so a binding stays tied to the one view tree it was built from. Callers reach the views through
 * the fields and through getRoot.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root through
 * getRoot.
 */
public final class FragmentWriteUsBinding implements ViewBinding {
  /**
   * Root of the layout: the same object that getRoot returns and that bind casts from its
   * argument.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputMessage;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputEditText textMessage;

  @NonNull
  public final TextInputEditText textName;

  @NonNull
  public final TextInputEditText textPhone;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the views as given, without checks. bind is the path that makes sure each one was found
   * in the layout, so anyone calling this constructor directly must supply non-null views
   * themselves.
   */
  public FragmentWriteUsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnSend, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextInputEditText textEmail,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputMessage,
      @NonNull TextInputLayout textInputName, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputEditText textMessage, @NonNull TextInputEditText textName,
      @NonNull TextInputEditText textPhone, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSend = btnSend;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.textEmail = textEmail;
    this.textInputEmail = textInputEmail;
    this.textInputMessage = textInputMessage;
    this.textInputName = textInputName;
    this.textInputPhone = textInputPhone;
    this.textMessage = textMessage;
    this.textName = textName;
    this.textPhone = textPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. The inflater still uses parent for
    // layout parameters, but it returns the layout's own root instead of parent. That root is then
    // added by hand below.
    View root = inflater.inflate(R.layout.fragment_write_us, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so a layout that lacks any child fails here with a
    // NullPointerException naming it.
    return bind(root);
  }

  @NonNull
  public static FragmentWriteUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // still names that view. For example, if btnSend is absent, id equals R.id.btnSend and none of
    // the later ids are checked.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputMessage;
      TextInputLayout textInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInputMessage == null) {
        break missingId;
      }

      id = R.id.textInputName;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInputPhone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextInputEditText textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textName;
      TextInputEditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextInputEditText textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentWriteUsBinding((ConstraintLayout) rootView, appBar, btnSend,
          guidelineEnd, guidelineStart, textEmail, textInputEmail, textInputMessage,
          textInputName, textInputPhone, textMessage, textName, textPhone, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block, and a partly filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
