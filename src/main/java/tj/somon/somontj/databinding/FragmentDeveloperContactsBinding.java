/*
 * Wraps the fragment_developer_contacts layout, whose ConstraintLayout root holds three image
 * views and a recycler view. The inflate overloads build the tree and pass the root to bind. bind
 * finds each child by id in field order and either returns a holder of all four or throws on the
 * first absent one.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_developer_contacts.
 */
public final class FragmentDeveloperContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDeveloperPreview;

  @NonNull
  public final ImageView iconDeveloperPreviewBackground;

  @NonNull
  public final ImageView iconDeveloperPreviewShadow;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * The constructor keeps the references exactly as passed and does no checks; only bind
   * guarantees that none of them is null.
   */
  public FragmentDeveloperContactsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconDeveloperPreview, @NonNull ImageView iconDeveloperPreviewBackground, @NonNull ImageView iconDeveloperPreviewShadow, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.iconDeveloperPreview = iconDeveloperPreview;
    this.iconDeveloperPreviewBackground = iconDeveloperPreviewBackground;
    this.iconDeveloperPreviewShadow = iconDeveloperPreviewShadow;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperContactsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters for the root. Attaching happens in the
    // addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_developer_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go iconDeveloperPreview, iconDeveloperPreviewBackground,
      // iconDeveloperPreviewShadow, rvItems. If, say, the first two exist but the shadow view does
      // not, id is R.id.iconDeveloperPreviewShadow when the block exits, and rvItems is not
      // searched.
      id = R.id.iconDeveloperPreview;
      ImageView iconDeveloperPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreview == null) {
        break missingId;
      }

      id = R.id.iconDeveloperPreviewBackground;
      ImageView iconDeveloperPreviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreviewBackground == null) {
        break missingId;
      }

      id = R.id.iconDeveloperPreviewShadow;
      ImageView iconDeveloperPreviewShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreviewShadow == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException before a holder is made.
      return new FragmentDeveloperContactsBinding((ConstraintLayout) rootView, iconDeveloperPreview, iconDeveloperPreviewBackground, iconDeveloperPreviewShadow, rvItems);
    }
    // Because id was set just before the failed lookup, the resource name in the message always
    // matches the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
