/*
 * Declares the editable settings field binding. It has three views (a delete icon, a
 * TextInputLayout and its TextInputEditText) and four variables: hint, inputEnabled, textInputType
 * and value. The variables sit in public m-fields that the getters read. The abstract setters are
 * where a subclass records each change and schedules the views' update. Unlike the plain settings
 * item, this type offers no static bind method.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemFragmentSettingsEditBinding extends ViewDataBinding {

  public String mHint;

  /**
   * These variables are boxed so they can be null; the implementation unboxes a null to false or 0
   * when it updates the views.
   */
  public Boolean mInputEnabled;

  public Integer mTextInputType;

  public String mValue;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextInputLayout layoutField;

  @NonNull
  public final TextInputEditText text;

  public ItemFragmentSettingsEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageDelete, TextInputLayout layoutField,
      TextInputEditText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDelete = imageDelete;
    this.layoutField = layoutField;
    this.text = text;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setInputEnabled(@Nullable Boolean inputEnabled);

  @Nullable
  public Boolean getInputEnabled() {
    return mInputEnabled;
  }

  public abstract void setTextInputType(@Nullable Integer textInputType);

  @Nullable
  public Integer getTextInputType() {
    return mTextInputType;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

}
