/*
 * Binds a loading placeholder whose root is a ShimmerFrameLayout containing eight
 * ShapeableImageViews and a Guideline. bind looks up the nine children in a fixed order: the four
 * title slots, then the four value slots, then the guideline. It returns a holder only when all of
 * them are present. getRoot returns the ShimmerFrameLayout that was bound. The fields never change
 * once the constructor has set them.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemDeveloperCardInfoLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Despite the text prefix, this field and the other seven title and value fields are
   * ShapeableImageViews, so only image and shape calls apply to them, not setText.
   */
  @NonNull
  public final ShapeableImageView textTitle1;

  @NonNull
  public final ShapeableImageView textTitle2;

  @NonNull
  public final ShapeableImageView textTitle3;

  @NonNull
  public final ShapeableImageView textTitle4;

  @NonNull
  public final ShapeableImageView textValue1;

  @NonNull
  public final ShapeableImageView textValue2;

  @NonNull
  public final ShapeableImageView textValue3;

  @NonNull
  public final ShapeableImageView textValue4;

  /**
   * A Guideline is a view too, so it is found and checked like the others, and its absence makes
   * bind fail.
   */
  @NonNull
  public final Guideline verticalGuideline;

  public ItemDeveloperCardInfoLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView textTitle1, @NonNull ShapeableImageView textTitle2,
      @NonNull ShapeableImageView textTitle3, @NonNull ShapeableImageView textTitle4,
      @NonNull ShapeableImageView textValue1, @NonNull ShapeableImageView textValue2,
      @NonNull ShapeableImageView textValue3, @NonNull ShapeableImageView textValue4,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
    this.textTitle4 = textTitle4;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperCardInfoLoadingBinding bind(@NonNull View rootView) {

    // With nine lookups, the reported name depends on order: if textTitle4 and textValue1 are
    // missing, id stops at textTitle4 and only that name appears in the message.
    int id;
    missingId: {
      id = R.id.textTitle1;
      ShapeableImageView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.textTitle2;
      ShapeableImageView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      id = R.id.textTitle3;
      ShapeableImageView textTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle3 == null) {
        break missingId;
      }

      id = R.id.textTitle4;
      ShapeableImageView textTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle4 == null) {
        break missingId;
      }

      id = R.id.textValue1;
      ShapeableImageView textValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.textValue2;
      ShapeableImageView textValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.textValue3;
      ShapeableImageView textValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textValue3 == null) {
        break missingId;
      }

      id = R.id.textValue4;
      ShapeableImageView textValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textValue4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The ShimmerFrameLayout cast runs only after all nine children were found, so a wrong root
      // type surfaces as ClassCastException.
      return new ItemDeveloperCardInfoLoadingBinding((ShimmerFrameLayout) rootView, textTitle1,
          textTitle2, textTitle3, textTitle4, textValue1, textValue2, textValue3, textValue4,
          verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
