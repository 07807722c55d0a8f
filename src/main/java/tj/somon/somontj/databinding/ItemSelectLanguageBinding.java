/*
 * Binds a ConstraintLayout item with a flag ShapeableImageView, a radio ImageView and a language
 * TextView. bind looks up the three children in that order beneath the root and constructs the
 * binding only when all are present. A missing child produces a NullPointerException with its
 * resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The flag is typed as ShapeableImageView, while the radio is a plain ImageView. The layout must
   * use matching classes for the typed lookups to succeed.
   */
  @NonNull
  public final ShapeableImageView imageFlag;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final TextView textLanguage;

  public ItemSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageFlag, @NonNull ImageView imageRadio,
      @NonNull TextView textLanguage) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.imageRadio = imageRadio;
    this.textLanguage = textLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageFlag;
      ShapeableImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.imageRadio;
      ImageView imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.textLanguage;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of another class throws
      // ClassCastException here.
      return new ItemSelectLanguageBinding((ConstraintLayout) rootView, imageFlag, imageRadio,
          textLanguage);
    }
    // id retains the failed lookup's ID. For example, a missing textLanguage leaves id at
    // R.id.textLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
