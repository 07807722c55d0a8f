/*
 * Binds an AdCategoryFragment to its layout. The category RecyclerView, the loader and the retry
 * block are looked up at construction, and the retry button, when present, sends debounced clicks
 * to onRetryClick. unbind nulls every bound field and detaches the click listener, so the fragment
 * holds no views afterwards.
 */
package tj.somon.somontj.presentation.createadvert.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tj.somon.somontj.R;

public class AdCategoryFragment_ViewBinding implements Unbinder {
  private AdCategoryFragment target;

  private View btnRetryView;

  public AdCategoryFragment_ViewBinding(final AdCategoryFragment target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing, naming the field in the message. Only
    // the retry button uses findViewById, so it alone may be absent.
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.ad_categories, "field 'rvCategories'", RecyclerView.class);
    // The loader and retry ids come from com.syverix.bazaraki.R, while the list id comes from
    // tj.somon.somontj.R.
    target.loader = Utils.findRequiredView(source, com.syverix.bazaraki.R.id.loader, "field 'loader'");
    target.retryBlock = Utils.findRequiredView(source, com.syverix.bazaraki.R.id.retry, "field 'retryBlock'");
    View view;
    view = source.findViewById(com.syverix.bazaraki.R.id.btnRetry);
    if (view != null) {
      btnRetryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRetryClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    AdCategoryFragment target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
    target.loader = null;
    target.retryBlock = null;

    if (btnRetryView != null) {
      btnRetryView.setOnClickListener(null);
      btnRetryView = null;
    }
  }
}
