/*
 * Declares the data-bound About screen: fields for a toolbar, an image, a text view, and two text
 * views for the version and version code, plus the AboutViewModel they show. setModel is abstract
 * and implemented by FragmentAboutBindingImpl. The inflate methods build the fragment_about layout
 * through ViewDataBinding and return the result typed as this class.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.about.viewmodel.AboutViewModel;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final AppCompatTextView textVersionCode;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the view model last passed to setModel, or null before one is set; getModel returns it.
   */
  public AboutViewModel mModel;

  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView,
      AppCompatTextView textVersion, AppCompatTextView textVersionCode, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.textVersion = textVersion;
    this.textVersionCode = textVersionCode;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable AboutViewModel Model);

  @Nullable
  public AboutViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }
}
