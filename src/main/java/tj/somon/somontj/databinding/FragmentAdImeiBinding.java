/*
 * Maps the fragment_ad_imei layout onto sixteen final fields besides the root: fifteen views,
 * among them a MaskedEditText input, two buttons and several text views, and one nested binding
 * for an included progress layout. Both inflate overloads route into bind, which checks each child
 * in declaration order and stops at the first missing one. The progress child is the exception to
 * a plain lookup: bind finds its root view and wraps it with LayoutProgressBinding before
 * continuing. Only when every lookup succeeds is the constructor called, so each field is non-null
 * and fixed for the object's life.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

import io.github.softmedtanzania.MaskedEditText;

public final class FragmentAdImeiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final TextView divider;

  @NonNull
  public final View dividerInput;

  /**
   * MaskedEditText comes from an external library; this binding only holds the reference and sets
   * no mask.
   */
  @NonNull
  public final MaskedEditText inputBox;

  @NonNull
  public final AppCompatImageView ivCheckCode;

  /**
   * This is a binding of the included layout, not a view, so the included views are reached
   * through this nested object rather than directly.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDescriptionFlag;

  @NonNull
  public final TextView textDescriptionReport;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textFindImeiDesc;

  @NonNull
  public final TextView textFindImeiDesc2;

  @NonNull
  public final TextView textFindImeiDesc3;

  @NonNull
  public final TextView textFindImeiTitle;

  @NonNull
  public final AppCompatTextView tvTopHint;

  /**
   * The constructor is public, so a caller could build a binding from views it already holds; bind
   * is the path that checks them first.
   */
  public FragmentAdImeiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextAction, @NonNull MaterialButton btnScan,
      @NonNull TextView divider, @NonNull View dividerInput, @NonNull MaskedEditText inputBox,
      @NonNull AppCompatImageView ivCheckCode, @NonNull LayoutProgressBinding progress,
      @NonNull NestedScrollView scrollView, @NonNull TextView textDescriptionFlag,
      @NonNull TextView textDescriptionReport, @NonNull TextView textError,
      @NonNull TextView textFindImeiDesc, @NonNull TextView textFindImeiDesc2,
      @NonNull TextView textFindImeiDesc3, @NonNull TextView textFindImeiTitle,
      @NonNull AppCompatTextView tvTopHint) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.btnScan = btnScan;
    this.divider = divider;
    this.dividerInput = dividerInput;
    this.inputBox = inputBox;
    this.ivCheckCode = ivCheckCode;
    this.progress = progress;
    this.scrollView = scrollView;
    this.textDescriptionFlag = textDescriptionFlag;
    this.textDescriptionReport = textDescriptionReport;
    this.textError = textError;
    this.textFindImeiDesc = textFindImeiDesc;
    this.textFindImeiDesc2 = textFindImeiDesc2;
    this.textFindImeiDesc3 = textFindImeiDesc3;
    this.textFindImeiTitle = textFindImeiTitle;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field rather than searching again, so the root is the exact instance bind was
    // given.
    return rootView;
  }

  @NonNull
  public static FragmentAdImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true the explicit
    // addView adds it, so bind always runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_ad_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdImeiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Sixteen lookups run in this block in field order, and the first null result breaks out, so
    // an error naming tvTopHint means every earlier child was found.
    missingId: {
      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerInput;
      View dividerInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerInput == null) {
        break missingId;
      }

      id = R.id.inputBox;
      MaskedEditText inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.ivCheckCode;
      AppCompatImageView ivCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCode == null) {
        break missingId;
      }

      id = R.id.progress;
      // Found as a plain View because the included layout is wrapped below; its own children are
      // left to LayoutProgressBinding.bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Built right away, before the scrollView lookup, so the nested binding already exists when
      // later lookups succeed and the constructor gets it rather than the raw view.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = com.appsflyer.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textDescriptionFlag;
      TextView textDescriptionFlag = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionFlag == null) {
        break missingId;
      }

      id = R.id.textDescriptionReport;
      TextView textDescriptionReport = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionReport == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textFindImeiDesc;
      TextView textFindImeiDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFindImeiDesc == null) {
        break missingId;
      }

      id = R.id.textFindImeiDesc2;
      TextView textFindImeiDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textFindImeiDesc2 == null) {
        break missingId;
      }

      id = R.id.textFindImeiDesc3;
      TextView textFindImeiDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (textFindImeiDesc3 == null) {
        break missingId;
      }

      id = R.id.textFindImeiTitle;
      TextView textFindImeiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFindImeiTitle == null) {
        break missingId;
      }

      id = R.id.tvTopHint;
      AppCompatTextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // binding_progress, not the raw progress view, goes to the constructor; the root cast
      // requires a ConstraintLayout at the top of the layout.
      return new FragmentAdImeiBinding((ConstraintLayout) rootView, btnNextAction, btnScan, divider,
          dividerInput, inputBox, ivCheckCode, binding_progress, scrollView, textDescriptionFlag,
          textDescriptionReport, textError, textFindImeiDesc, textFindImeiDesc2, textFindImeiDesc3,
          textFindImeiTitle, tvTopHint);
    }
    // getResourceName gives the package:type/entry form of the failing id, such as a name ending
    // in id/textError, which is then appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
