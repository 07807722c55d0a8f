/*
 * Declares the views of the ad buttons layout and the authorViewModel variable they read;
 * construction takes views that were already found, and the subclass does the binding work. The
 * static inflate methods go through ViewDataBinding.inflateInternal with the layout id and never
 * attach to a parent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

/**
 * Data binding for layout_ad_buttons; the subclass LayoutAdButtonsBindingImpl maps the views and holds the variables.
 */
public abstract class LayoutAdButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBuyNow;

  @NonNull
  public final MaterialButton btnCV;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnContactSeller;

  @NonNull
  public final MaterialButton btnCredit;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final MaterialButton btnWhatsapp;

  @NonNull
  public final LinearLayout pnlButton;

  /**
   * Written by the subclass's setter; getAuthorViewModel reads it back.
   */
  public AuthorViewModel mAuthorViewModel;

  public LayoutAdButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnBuyNow, MaterialButton btnCV, MaterialButton btnCall, MaterialButton btnContactSeller, MaterialButton btnCredit, MaterialButton btnMessage, MaterialButton btnWhatsapp, LinearLayout pnlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.btnCV = btnCV;
    this.btnCall = btnCall;
    this.btnContactSeller = btnContactSeller;
    this.btnCredit = btnCredit;
    this.btnMessage = btnMessage;
    this.btnWhatsapp = btnWhatsapp;
    this.pnlButton = pnlButton;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setAuthorViewModel(@Nullable AuthorViewModel authorViewModel);

  @Nullable
  public AuthorViewModel getAuthorViewModel() {
    return mAuthorViewModel;
  }

  @NonNull
  public static LayoutAdButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so layout params on the root are not applied until
    // the view is added somewhere.
    return ViewDataBinding.<LayoutAdButtonsBinding>inflateInternal(inflater, R.layout.layout_ad_buttons, null, false, component);
  }
}
