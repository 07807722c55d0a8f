/*
 * Binds the translate_fragment layout, a LinearLayout root holding an app bar, toolbar, progress
 * loader, item list and message text. inflate creates the tree from the layout resource and
 * delegates to bind, which resolves each child by ID and either returns a fully populated binding
 * or throws.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

public final class TranslateFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  public TranslateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar loader,
      @NonNull RecyclerView rvItems, @NonNull TextView textMessage,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loader = loader;
    this.rvItems = rvItems;
    this.textMessage = textMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root its layout parameters without adding
    // it, so the conditional addView below is the single place attachment happens.
    View root = inflater.inflate(R.layout.translate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Lookups run in field order, appBarLayout through toolbar; the search covers all descendants
    // of rootView, so the toolbar is found even when nested inside the app bar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, and only after
      // all five lookups have succeeded.
      return new TranslateFragmentBinding((LinearLayout) rootView, appBarLayout, loader, rvItems,
          textMessage, toolbar);
    }
    // For example, a layout without the loader stops at the second lookup and the message names
    // that ID, not any later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
