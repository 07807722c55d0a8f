/*
 * Binds an AdSubCategoryFragment's category RecyclerView and loader. Both are required, so
 * construction throws if the layout lacks either id. unbind nulls both fields and throws
 * IllegalStateException on a second call.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tj.somon.somontj.R;

public class AdSubCategoryFragment_ViewBinding implements Unbinder {
  private AdSubCategoryFragment target;

  public AdSubCategoryFragment_ViewBinding(AdSubCategoryFragment target, View source) {
    this.target = target;

    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.ad_categories, "field 'rvCategories'", RecyclerView.class);
    // The loader id comes from a different R class than the list id.
    target.loader = Utils.findRequiredView(source, com.syverix.bazaraki.R.id.loader, "field 'loader'");
  }

  @Override
  public void unbind() {
    AdSubCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
    target.loader = null;
  }
}
