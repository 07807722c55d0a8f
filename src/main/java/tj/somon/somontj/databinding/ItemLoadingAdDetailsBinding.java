/*
 * Declares the abstract data-binding base for a loading block of ad details. It keeps the two
 * image placeholders and a visibility flag, and a subclass supplies setIsVisible to store the flag
 * and schedule a rebind.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemLoadingAdDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView attr;

  @NonNull
  public final ShapeableImageView desc;

  public boolean mIsVisible;

  public ItemLoadingAdDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView attr, ShapeableImageView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attr = attr;
    this.desc = desc;
  }

  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }
}
