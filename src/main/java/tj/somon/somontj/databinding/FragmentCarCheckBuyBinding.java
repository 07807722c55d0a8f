/*
 * Declares the data-binding holder for fragment_car_check_buy. The screen has name, phone and
 * email inputs with their TextInputLayouts, an auto-scrolling pager with a dots indicator, several
 * text views, a continue action and two guidelines. The constructor stores the views it is given,
 * and the CarCheckViewModel field's setter is left abstract for a subclass. inflate builds the
 * layout through the data-binding framework with no parent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel;
import tj.somon.somontj.view.AdDetailAction;

public abstract class FragmentCarCheckBuyBinding extends ViewDataBinding {
  @NonNull
  public final AdDetailAction buttonContinue;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AutoScrollViewPager pager;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final AppCompatTextView tvBottomInfo;

  @NonNull
  public final AppCompatTextView tvEmailError;

  @NonNull
  public final AppCompatTextView tvServiceLinks;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by getCarCheckViewModel. Nothing in this class assigns it, so the result depends on how
   * the abstract setter is implemented.
   */
  public CarCheckViewModel mCarCheckViewModel;

  public FragmentCarCheckBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdDetailAction buttonContinue, DotsIndicator dots, Guideline endGuideline,
      TextInputEditText etEmail, TextInputEditText etName, TextInputEditText etPhone,
      AutoScrollViewPager pager, Guideline startGuideline, TextInputLayout tilEmail,
      TextInputLayout tilName, TextInputLayout tilPhone, AppCompatTextView tvBottomInfo,
      AppCompatTextView tvEmailError, AppCompatTextView tvServiceLinks,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    // _localFieldCount goes to the data-binding base class unchanged. The views below are stored
    // exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.dots = dots;
    this.endGuideline = endGuideline;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.pager = pager;
    this.startGuideline = startGuideline;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tvBottomInfo = tvBottomInfo;
    this.tvEmailError = tvEmailError;
    this.tvServiceLinks = tvServiceLinks;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setCarCheckViewModel(CarCheckViewModel carCheckViewModel);

  @Nullable
  public CarCheckViewModel getCarCheckViewModel() {
    return mCarCheckViewModel;
  }

  @NonNull
  public static FragmentCarCheckBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarCheckBuyBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attaching, so the returned binding's root is not yet
    // inside any container.
    return ViewDataBinding.<FragmentCarCheckBuyBinding>inflateInternal(inflater, R.layout.fragment_car_check_buy, null, false, component);
  }
}
