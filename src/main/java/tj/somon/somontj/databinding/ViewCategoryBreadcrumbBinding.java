/*
 * Binds the view_category_breadcrumb layout, whose root is itself the breadcrumb TextView; inflate
 * creates it and bind exposes it under both rootView and textBreadcrumb.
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

public final class ViewCategoryBreadcrumbBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textBreadcrumb;

  public ViewCategoryBreadcrumbBinding(@NonNull TextView rootView,
      @NonNull TextView textBreadcrumb) {
    this.rootView = rootView;
    this.textBreadcrumb = textBreadcrumb;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_breadcrumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryBreadcrumbBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check turns a null argument into a
    // NullPointerException named rootView rather than letting the cast pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the cast alone decides success, throwing ClassCastException when
    // the root is not a TextView.
    TextView textBreadcrumb = (TextView) rootView;

    return new ViewCategoryBreadcrumbBinding((TextView) rootView, textBreadcrumb);
  }
}
