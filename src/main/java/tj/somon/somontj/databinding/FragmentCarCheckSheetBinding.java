/*
 * Abstract binding for the fragment_car_check_sheet layout. It holds eleven view references handed
 * in by the subclass constructor and the current CarCheckViewModel. The static inflate methods
 * inflate the layout through data binding and return the concrete binding. The view model is set
 * through the abstract setCarCheckViewModel, which the subclass implements.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel;

/**
 * Data binding for fragment_car_check_sheet; the subclass FragmentCarCheckSheetBindingImpl maps the views and holds the variables.
 */
public abstract class FragmentCarCheckSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBook;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AutoScrollViewPager pager;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final AppCompatTextView tvServiceLinks;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Written by the subclass setter and returned by getCarCheckViewModel. It is null until a model
   * is set.
   */
  public CarCheckViewModel mCarCheckViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is forwarded
   * unchanged to ViewDataBinding.
   */
  public FragmentCarCheckSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnBook, DotsIndicator dots, TextInputEditText etEmail, TextInputEditText etName, TextInputEditText etPhone, AutoScrollViewPager pager, TextInputLayout tilEmail, TextInputLayout tilName, TextInputLayout tilPhone, AppCompatTextView tvServiceLinks, AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBook = btnBook;
    this.dots = dots;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.pager = pager;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tvServiceLinks = tvServiceLinks;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setCarCheckViewModel(@Nullable CarCheckViewModel carCheckViewModel);

  @Nullable
  public CarCheckViewModel getCarCheckViewModel() {
    return mCarCheckViewModel;
  }

  @NonNull
  public static FragmentCarCheckSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarCheckSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is not attached to any
    // view group. The caller must add it.
    return ViewDataBinding.<FragmentCarCheckSheetBinding>inflateInternal(inflater, R.layout.fragment_car_check_sheet, null, false, component);
  }
}
