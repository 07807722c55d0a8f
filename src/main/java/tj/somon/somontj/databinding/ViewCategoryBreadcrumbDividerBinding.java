/*
 * Binds the view_category_breadcrumb_divider layout, a lone TextView that is both root and only
 * view, so there is no child lookup and no missing-ID error path.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syverix.bazaraki.R;

public final class ViewCategoryBreadcrumbDividerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewCategoryBreadcrumbDividerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryBreadcrumbDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The divider is inflated detached from parent and added only when requested; with
    // attachToParent false the caller must add it itself.
    View root = inflater.inflate(R.layout.view_category_breadcrumb_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryBreadcrumbDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting a null root would succeed silently, which is why the null check above must run
    // first.
    return new ViewCategoryBreadcrumbDividerBinding((TextView) rootView);
  }
}
