/*
 * Declares the data-binding surface of the settings item: three bound views (an image, a label
 * text and a value text) and three variables, data, imageSrc and label. Each variable lives in a
 * public m-field that the getters read. The setters are abstract, so storing a value and
 * scheduling the views' refresh is left to a subclass. Both bind methods go through
 * R.layout.item_fragment_settings, and the one-argument form supplies DataBindingUtil's default
 * component.
 */
package tj.somon.somontj.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

public abstract class ItemFragmentSettingsBinding extends ViewDataBinding {

  public String mData;

  public Drawable mImageSrc;

  public String mLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView value;

  public ItemFragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    // The constructor parameter label is stored in the field labelView.
    this.labelView = label;
    this.value = value;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  public abstract void setImageSrc(@Nullable Drawable imageSrc);

  @Nullable
  public Drawable getImageSrc() {
    return mImageSrc;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static ItemFragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFragmentSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result of binding this layout is cast to this type, so the layout must be bound to a
    // subclass of it.
    return (ItemFragmentSettingsBinding)bind(bindingComponent, view, R.layout.item_fragment_settings);
  }
}
