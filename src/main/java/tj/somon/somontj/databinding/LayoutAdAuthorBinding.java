/*
 * Declares the data-binding holder for an ad author layout, keeping seven view references passed
 * in by its constructor and an AuthorViewModel slot. A concrete subclass supplies setViewModel,
 * while getViewModel reads mViewModel directly.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public abstract class LayoutAdAuthorBinding extends ViewDataBinding {
  @NonNull
  public final TextView emongolia;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPresence;

  @NonNull
  public final TextView tvAuthorFrom;

  @NonNull
  public final TextView tvCustomFields;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView verified;

  public AuthorViewModel mViewModel;

  public LayoutAdAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emongolia, ImageView ivAvatar, ImageView ivPresence, TextView tvAuthorFrom,
      TextView tvCustomFields, TextView tvUserName, TextView verified) {
    // The binding component, root view and local field count go straight to ViewDataBinding before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.emongolia = emongolia;
    this.ivAvatar = ivAvatar;
    this.ivPresence = ivPresence;
    this.tvAuthorFrom = tvAuthorFrom;
    this.tvCustomFields = tvCustomFields;
    this.tvUserName = tvUserName;
    this.verified = verified;
  }

  public abstract void setViewModel(AuthorViewModel viewModel);

  @Nullable
  public AuthorViewModel getViewModel() {
    // Returns null until mViewModel has been assigned.
    return mViewModel;
  }
}
