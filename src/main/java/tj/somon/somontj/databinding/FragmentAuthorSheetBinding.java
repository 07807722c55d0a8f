/*
 * Declares the data-binding holder for fragment_author_sheet. It keeps the two included layout
 * bindings, the scammers alert TextView and the AuthorViewModel, and leaves setAuthorViewModel
 * abstract for a subclass. The static inflate methods build the layout with no parent through the
 * data-binding framework.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public abstract class FragmentAuthorSheetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAdButtonsBinding layoutAdButtons;

  @NonNull
  public final LayoutAdAuthorBinding layoutAuthor;

  @NonNull
  public final TextView textScammersAlert;

  /**
   * Read by getAuthorViewModel; it stays null until something assigns a model.
   */
  public AuthorViewModel mAuthorViewModel;

  public FragmentAuthorSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAdButtonsBinding layoutAdButtons, LayoutAdAuthorBinding layoutAuthor,
      TextView textScammersAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAdButtons = layoutAdButtons;
    this.layoutAuthor = layoutAuthor;
    this.textScammersAlert = textScammersAlert;
  }

  public abstract void setAuthorViewModel(AuthorViewModel authorViewModel);

  @Nullable
  public AuthorViewModel getAuthorViewModel() {
    return mAuthorViewModel;
  }

  @NonNull
  public static FragmentAuthorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorSheetBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes no parent and no attaching, so the caller must place the root itself.
    return ViewDataBinding.<FragmentAuthorSheetBinding>inflateInternal(inflater, R.layout.fragment_author_sheet, null, false, component);
  }
}
