/*
 * Wraps a feedback dialog layout rooted in a ConstraintLayout. It holds final references to two
 * buttons, a feedback text field and its TextInputLayout, a logo, five star images, a Group, a
 * progress bar and two text views. bind resolves all fourteen children by id in a fixed order and
 * builds the wrapper only when every one is present. Otherwise it throws a NullPointerException
 * naming the first id it could not find. Callers then read these fields instead of searching the
 * view tree.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

public final class FeedbackDialodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnMaybeLater;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etFeedback;

  /**
   * ivLogo is typed AppCompatImageView, so if a plain ImageView carries this id, assigning the
   * findChildViewById result to it throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * ivStar1 to ivStar5 are five separate fields, and bind finds and checks each one on its own.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  /**
   * layoutField and etFeedback are both required. bind looks up etFeedback first, so when both are
   * absent, etFeedback is the one reported.
   */
  @NonNull
  public final TextInputLayout layoutField;

  @NonNull
  public final ProgressBar progress;

  /**
   * As a ConstraintLayout Group, this view applies its visibility to every view it references.
   */
  @NonNull
  public final Group starGroup;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores every view it is given as is; bind is the path that guarantees none of them is null.
   */
  public FeedbackDialodBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMaybeLater,
      @NonNull Button btnSubmit, @NonNull TextInputEditText etFeedback,
      @NonNull AppCompatImageView ivLogo, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull TextInputLayout layoutField, @NonNull ProgressBar progress, @NonNull Group starGroup,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnMaybeLater = btnMaybeLater;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.ivLogo = ivLogo;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.layoutField = layoutField;
    this.progress = progress;
    this.starGroup = starGroup;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss, so no later id is searched once
      // one fails.
      id = R.id.btnMaybeLater;
      Button btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.layoutField;
      TextInputLayout layoutField = ViewBindings.findChildViewById(rootView, id);
      if (layoutField == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.starGroup;
      Group starGroup = ViewBindings.findChildViewById(rootView, id);
      if (starGroup == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups succeed.
      return new FeedbackDialodBinding((ConstraintLayout) rootView, btnMaybeLater, btnSubmit,
          etFeedback, ivLogo, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, layoutField, progress,
          starGroup, tvDescription, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, the
    // name ends in id/etFeedback when the feedback field is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
