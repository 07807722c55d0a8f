/*
 * Abstract data binding for activity_ad that exposes the toolbar, back and post buttons, preview
 * panel, loader and two included layouts. It also holds the ad and author view models that the
 * layout reads. The setters are abstract, so a subclass decides how setting a model schedules a
 * rebind; the getters just return the stored fields.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel;
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView back;

  @NonNull
  public final ContentAdBinding contentAdLayout;

  @NonNull
  public final LayoutAdButtonsFloatBinding layoutAdButtons;

  /**
   * The loader is held as the view binding of an included progress layout, so its inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final TextView postAd;

  @NonNull
  public final ConstraintLayout previewPanel;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Last model given to setViewModel; it stays null until one is set, hence the Nullable getter.
   */
  public AdsViewModel mViewModel;

  /**
   * Last model given to setAuthorViewModel; it stays null until one is set, the same as the ad
   * model.
   */
  public AuthorViewModel mAuthorViewModel;

  public ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView back, ContentAdBinding contentAdLayout,
      LayoutAdButtonsFloatBinding layoutAdButtons, LayoutProgressBinding loader, TextView postAd,
      ConstraintLayout previewPanel, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.contentAdLayout = contentAdLayout;
    this.layoutAdButtons = layoutAdButtons;
    this.loader = loader;
    this.postAd = postAd;
    this.previewPanel = previewPanel;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AdsViewModel viewModel);

  @Nullable
  public AdsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAuthorViewModel(AuthorViewModel authorViewModel);

  @Nullable
  public AuthorViewModel getAuthorViewModel() {
    return mAuthorViewModel;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and without attaching, so the caller must place the root view,
    // for example through setContentView.
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
  }
}
