/*
 * Abstract data-binding holder for a layout with three AppCompatTextViews, one AppCompatImageView
 * and an AuthorViewModel variable. The base ViewDataBinding receives the binding component, the
 * root and the local field count, and the concrete setViewModel is left to a subclass.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public abstract class CarCheckViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnRemindMe;

  @NonNull
  public final AppCompatImageView ivCarCheckLogo;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Nothing in this class assigns this field, so getViewModel returns null until something writes
   * it.
   */
  public AuthorViewModel mViewModel;

  public CarCheckViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnRemindMe, AppCompatImageView ivCarCheckLogo,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemindMe = btnRemindMe;
    this.ivCarCheckLogo = ivCarCheckLogo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(AuthorViewModel viewModel);

  @Nullable
  public AuthorViewModel getViewModel() {
    return mViewModel;
  }
}
