/*
 * View binding for the fragment_chat_compain layout. inflate creates the layout and passes its
 * root to bind. bind finds eight required children in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. The loader child is an included
 * layout: after it is found, it is wrapped in its own LayoutProgressBinding, and that nested
 * binding is stored instead of the raw view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_chat_compain.
 */
public final class FragmentChatCompainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbBlock;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupSuccess;

  /**
   * This is a nested binding for the included progress layout, not a view. Its root is the view
   * found under R.id.loader.
   */
  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextInputEditText textReport;

  public FragmentChatCompainBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose, @NonNull Button btnSubmit, @NonNull CheckBox cbBlock, @NonNull Group groupContent, @NonNull Group groupSuccess, @NonNull LayoutProgressBinding loader, @NonNull RecyclerView rvItems, @NonNull TextInputEditText textReport) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.cbBlock = cbBlock;
    this.groupContent = groupContent;
    this.groupSuccess = groupSuccess;
    this.loader = loader;
    this.rvItems = rvItems;
    this.textReport = textReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatCompainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, so the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatCompainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the result is always the root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_compain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatCompainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups happen in this order. When several views are missing, the message names the first
    // missing one in this sequence.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbBlock;
      CheckBox cbBlock = ViewBindings.findChildViewById(rootView, id);
      if (cbBlock == null) {
        break missingId;
      }

      id = R.id.groupContent;
      // Groups are looked up like any other child and must exist, even though they hold no content
      // of their own.
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.groupSuccess;
      Group groupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.loader;
      // Fetched as a plain View because it is only the root of the included layout.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Runs the included layout's own bind. That bind can itself throw if the progress layout
      // lacks its required views.
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textReport;
      TextInputEditText textReport = ViewBindings.findChildViewById(rootView, id);
      if (textReport == null) {
        break missingId;
      }

      // Passes the nested binding in place of the loader view. The root must be a
      // ConstraintLayout, or the cast fails.
      return new FragmentChatCompainBinding((ConstraintLayout) rootView, btnClose, btnSubmit, cbBlock, groupContent, groupSuccess, binding_loader, rvItems, textReport);
    }
    // id still holds the id of the failed lookup. It is turned into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
