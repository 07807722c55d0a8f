/*
 * Binds the filter screen's search, price, attribute, exchange and order views to fields of
 * FiltersActivity, and sends taps on the apply-filter button to showResults. The constructor takes
 * a root view, or uses the activity's decor view by default. unbind clears every bound field and
 * the button's listener. It throws if called a second time.
 */
package tj.somon.somontj.ui.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tj.somon.somontj.R;
import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.PickerComponent;

public class FiltersActivity_ViewBinding implements Unbinder {
  private FiltersActivity target;

  private View applyFilterClickView;

  /**
   * Requires the activity's content view to be set already, because lookups start from its decor
   * view.
   */
  public FiltersActivity_ViewBinding(FiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FiltersActivity_ViewBinding(final FiltersActivity target, View source) {
    this.target = target;

    View view;
    target.mPnlSearch = Utils.findRequiredViewAsType(source, R.id.pnlSearch, "field 'mPnlSearch'", EditTextComponent.class);
    target.mPnlPriceMax = Utils.findRequiredViewAsType(source, R.id.pnlPriceMax, "field 'mPnlPriceMax'", EditTextComponent.class);
    target.mPnlPriceMin = Utils.findRequiredViewAsType(source, R.id.pnlPriceMin, "field 'mPnlPriceMin'", EditTextComponent.class);
    target.attrsContainer = Utils.findRequiredViewAsType(source, R.id.attrsContainer, "field 'attrsContainer'", LinearLayout.class);
    target.adsCountTextView = Utils.findRequiredViewAsType(source, R.id.adsCount, "field 'adsCountTextView'", TextView.class);
    target.mCbExchange = Utils.findRequiredViewAsType(source, R.id.cbExchange, "field 'mCbExchange'", CheckBox.class);
    target.mPnlOrder = Utils.findRequiredViewAsType(source, R.id.pnlOrder, "field 'mPnlOrder'", PickerComponent.class);
    // The apply button is looked up only to attach a click handler, so FiltersActivity has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.applyFilter, "method 'showResults'");
    applyFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike handlers that take no argument, showResults gets the tapped view passed through.
        target.showResults(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FiltersActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPnlSearch = null;
    target.mPnlPriceMax = null;
    target.mPnlPriceMin = null;
    target.attrsContainer = null;
    target.adsCountTextView = null;
    target.mCbExchange = null;
    target.mPnlOrder = null;

    // The listener's reference is kept in this class, so it is cleared here and not through the
    // activity.
    applyFilterClickView.setOnClickListener(null);
    applyFilterClickView = null;
  }
}
