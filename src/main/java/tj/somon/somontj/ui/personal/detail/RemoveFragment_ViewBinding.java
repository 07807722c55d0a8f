/*
 * Connects a RemoveFragment to the views in its layout and routes clicks on four button containers
 * to the fragment's handler methods. The constructor looks up each view by id under source, casts
 * it to the field's type, stores it on the fragment and attaches a click listener where there is a
 * handler. It also fills two lists that point to the same radio buttons and containers as the
 * single fields. unbind clears the fragment's fields and detaches the four listeners, and it may
 * run only once after construction.
 */
package tj.somon.somontj.ui.personal.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tj.somon.somontj.R;

public class RemoveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses null here as a sign that the bindings are already
   * cleared.
   */
  private RemoveFragment target;

  /**
   * Each clickable container is kept here so unbind can remove its listener after the fragment's
   * fields are cleared.
   */
  private View view7f0900dd;

  private View view7f0900de;

  private View view7f0900be;

  private View view7f0900b9;

  /**
   * Every lookup is required, so a layout under source that lacks any of these ids makes
   * construction fail instead of leaving a field null.
   */
  public RemoveFragment_ViewBinding(final RemoveFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and handler, and it is used only in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnSell, "field 'mBtnSell' and method 'onSellOurService'");
    target.mBtnSell = Utils.castView(view, R.id.btnSell, "field 'mBtnSell'", ViewGroup.class);
    view7f0900dd = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps runs onSellOurService
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellOurService();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSellOther, "field 'mBtnSellOther' and method 'onSellOtherPlace'");
    target.mBtnSellOther = Utils.castView(view, R.id.btnSellOther, "field 'mBtnSellOther'", ViewGroup.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellOtherPlace();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangedMindSell, "field 'mBtnChangeMindSell' and method 'onChangeMidSell'");
    target.mBtnChangeMindSell = Utils.castView(view, R.id.btnChangedMindSell, "field 'mBtnChangeMindSell'", ViewGroup.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeMidSell();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnotherVariant, "field 'mBtnAnotherVariant' and method 'onSellAnotherVariant'");
    target.mBtnAnotherVariant = Utils.castView(view, R.id.btnAnotherVariant, "field 'mBtnAnotherVariant'", ViewGroup.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellAnotherVariant();
      }
    });
    target.cbRb1 = Utils.findRequiredViewAsType(source, R.id.cbSell1, "field 'cbRb1'", RadioButton.class);
    target.cbRb2 = Utils.findRequiredViewAsType(source, R.id.cbSell2, "field 'cbRb2'", RadioButton.class);
    target.cbRb3 = Utils.findRequiredViewAsType(source, R.id.cbSell3, "field 'cbRb3'", RadioButton.class);
    target.cbRb4 = Utils.findRequiredViewAsType(source, R.id.cbSell4, "field 'cbRb4'", RadioButton.class);
    target.tvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tvAdditionalInfo, "field 'tvAdditionalInfo'", TextView.class);
    target.mTvReasonInfo = Utils.findRequiredViewAsType(source, R.id.tvReasonInfo, "field 'mTvReasonInfo'", TextView.class);
    // The order here is cbSell4, cbSell1, cbSell2, cbSell3, so index 0 is cbRb4 and indices 1 to 3
    // are cbRb1 to cbRb3, the same RadioButton objects.
    target.mCbList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cbSell4, "field 'mCbList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cbSell1, "field 'mCbList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cbSell2, "field 'mCbList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.cbSell3, "field 'mCbList'", RadioButton.class));
    // These are the same four container objects as mBtnSell, mBtnSellOther, mBtnChangeMindSell and
    // mBtnAnotherVariant, in that order.
    target.mViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.btnSell, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.btnSellOther, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.btnChangedMindSell, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.btnAnotherVariant, "field 'mViews'"));
  }

  @Override
  public void unbind() {
    RemoveFragment target = this.target;
    // A second call to unbind fails here rather than calling setOnClickListener on the stored
    // views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSell = null;
    target.mBtnSellOther = null;
    target.mBtnChangeMindSell = null;
    target.mBtnAnotherVariant = null;
    target.cbRb1 = null;
    target.cbRb2 = null;
    target.cbRb3 = null;
    target.cbRb4 = null;
    target.tvAdditionalInfo = null;
    target.mTvReasonInfo = null;
    target.mCbList = null;
    target.mViews = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer hold on to it.
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
