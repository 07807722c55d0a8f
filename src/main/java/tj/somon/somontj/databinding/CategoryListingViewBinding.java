/*
 * Gives typed access to a LinearLayout root holding a title TextView, a RecyclerView and a
 * MaterialButton. inflate creates the view tree from category_listing_view and delegates to bind.
 * bind requires all three children and otherwise throws, naming the first one missing.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

public final class CategoryListingViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView pnlContent;

  @NonNull
  public final MaterialButton tvExpand;

  public CategoryListingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView pageTitle,
      @NonNull RecyclerView pnlContent, @NonNull MaterialButton tvExpand) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.pnlContent = pnlContent;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params while still
    // returning the inflated root, which bind needs. The optional attach follows as a separate
    // addView, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.category_listing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListingViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pageTitle, then pnlContent, then tvExpand. If both pnlContent and tvExpand are
    // absent, id still equals R.id.pnlContent when the break leaves the block, so only that name
    // is reported.
    missingId: {
      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      RecyclerView pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      MaterialButton tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      return new CategoryListingViewBinding((LinearLayout) rootView, pageTitle, pnlContent,
          tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
