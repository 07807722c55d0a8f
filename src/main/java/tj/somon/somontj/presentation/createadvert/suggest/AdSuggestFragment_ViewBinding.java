/*
 * Sends taps on the other-categories view to AdSuggestFragment.onClick, after the base binding has
 * run. It passes the tapped view along and sets none of the fragment's fields. unbind detaches
 * that listener and then lets the base class clear its own bindings.
 */
package tj.somon.somontj.presentation.createadvert.suggest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tj.somon.somontj.R;
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment_ViewBinding;

public class AdSuggestFragment_ViewBinding extends BaseAdFragment_ViewBinding {
  private AdSuggestFragment target;

  private View tvOtherCategories;

  public AdSuggestFragment_ViewBinding(final AdSuggestFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails at bind time if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_other_categories, "method 'onClick'");
    tvOtherCategories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdSuggestFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    tvOtherCategories.setOnClickListener(null);
    tvOtherCategories = null;

    super.unbind();
  }
}
