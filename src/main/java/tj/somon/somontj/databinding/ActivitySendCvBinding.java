/*
 * Gives typed access to the nineteen child views of the send-CV layout plus its CoordinatorLayout
 * root. inflate builds the tree from R.layout.activity_send_cv and passes the root to bind. bind
 * looks the children up by ID in constructor-parameter order, wraps the included progress layout
 * in a LayoutProgressBinding, and builds one instance holding all of them. Every field is final
 * and set once in the constructor, so the object never re-queries the tree after binding.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.syverix.bazaraki.R;

import tj.somon.somontj.view.EditTextComponent;

public final class ActivitySendCvBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * btnAttachCv is a LinearLayout, not a Button, because the binding keeps the layout's declared
   * type; any click handler must be set on it as a plain View.
   */
  @NonNull
  public final LinearLayout btnAttachCv;

  @NonNull
  public final MaterialButton btnSendCV;

  @NonNull
  public final LinearLayout dlBlock;

  @NonNull
  public final LinearLayout dlCategoriesContainer;

  @NonNull
  public final ImageView ivClearAttachFile;

  /**
   * Nested binding for the included progress layout; its own views are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout llHasLicense;

  @NonNull
  public final NestedScrollView nsvAdvert;

  /**
   * The three pnl fields are EditTextComponent views from this app's view package; the binding
   * only finds and casts them and adds no behavior.
   */
  @NonNull
  public final EditTextComponent pnlEmail;

  @NonNull
  public final EditTextComponent pnlMessage;

  @NonNull
  public final EditTextComponent pnlPhone;

  /**
   * The two radio buttons are stored separately; nothing in this class groups them or ties their
   * checked states together.
   */
  @NonNull
  public final MaterialRadioButton rbHasLicenseNo;

  @NonNull
  public final MaterialRadioButton rbHasLicenseYes;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAttachCvInfo;

  @NonNull
  public final TextView tvCategoriesTitle;

  @NonNull
  public final TextView tvDlError;

  @NonNull
  public final TextView tvInfoCv;

  /**
   * Parameter order must match the argument list in bind. Several parameters share a type
   * (LinearLayout, TextView, EditTextComponent), so a swapped order would still compile and bind
   * the wrong views.
   */
  public ActivitySendCvBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout btnAttachCv,
      @NonNull MaterialButton btnSendCV, @NonNull LinearLayout dlBlock,
      @NonNull LinearLayout dlCategoriesContainer, @NonNull ImageView ivClearAttachFile,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull LinearLayout llHasLicense,
      @NonNull NestedScrollView nsvAdvert, @NonNull EditTextComponent pnlEmail,
      @NonNull EditTextComponent pnlMessage, @NonNull EditTextComponent pnlPhone,
      @NonNull MaterialRadioButton rbHasLicenseNo, @NonNull MaterialRadioButton rbHasLicenseYes,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAttachCvInfo,
      @NonNull TextView tvCategoriesTitle, @NonNull TextView tvDlError, @NonNull TextView tvInfoCv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAttachCv = btnAttachCv;
    this.btnSendCV = btnSendCV;
    this.dlBlock = dlBlock;
    this.dlCategoriesContainer = dlCategoriesContainer;
    this.ivClearAttachFile = ivClearAttachFile;
    this.layoutProgress = layoutProgress;
    this.llHasLicense = llHasLicense;
    this.nsvAdvert = nsvAdvert;
    this.pnlEmail = pnlEmail;
    this.pnlMessage = pnlMessage;
    this.pnlPhone = pnlPhone;
    this.rbHasLicenseNo = rbHasLicenseNo;
    this.rbHasLicenseYes = rbHasLicenseYes;
    this.toolbar = toolbar;
    this.tvAttachCvInfo = tvAttachCvInfo;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.tvDlError = tvDlError;
    this.tvInfoCv = tvInfoCv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCvBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root's layout parameters come from parent when one is given, even though attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_send_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCvBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent ID; id then still holds that ID for
    // the exception message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAttachCv;
      LinearLayout btnAttachCv = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachCv == null) {
        break missingId;
      }

      id = R.id.btnSendCV;
      MaterialButton btnSendCV = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCV == null) {
        break missingId;
      }

      id = R.id.dlBlock;
      LinearLayout dlBlock = ViewBindings.findChildViewById(rootView, id);
      if (dlBlock == null) {
        break missingId;
      }

      id = R.id.dlCategoriesContainer;
      LinearLayout dlCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dlCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.ivClearAttachFile;
      ImageView ivClearAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAttachFile == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      // Found as a plain View and wrapped just after, so a missing include breaks here before the
      // nested bind is attempted.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.llHasLicense;
      LinearLayout llHasLicense = ViewBindings.findChildViewById(rootView, id);
      if (llHasLicense == null) {
        break missingId;
      }

      id = R.id.nsvAdvert;
      NestedScrollView nsvAdvert = ViewBindings.findChildViewById(rootView, id);
      if (nsvAdvert == null) {
        break missingId;
      }

      id = R.id.pnlEmail;
      // findChildViewById is generic, so the declared variable type drives the cast; a view of
      // another class under this ID fails with ClassCastException.
      EditTextComponent pnlEmail = ViewBindings.findChildViewById(rootView, id);
      if (pnlEmail == null) {
        break missingId;
      }

      id = R.id.pnlMessage;
      EditTextComponent pnlMessage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessage == null) {
        break missingId;
      }

      id = R.id.pnlPhone;
      EditTextComponent pnlPhone = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhone == null) {
        break missingId;
      }

      id = R.id.rbHasLicenseNo;
      MaterialRadioButton rbHasLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (rbHasLicenseNo == null) {
        break missingId;
      }

      id = R.id.rbHasLicenseYes;
      MaterialRadioButton rbHasLicenseYes = ViewBindings.findChildViewById(rootView, id);
      if (rbHasLicenseYes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAttachCvInfo;
      TextView tvAttachCvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachCvInfo == null) {
        break missingId;
      }

      id = R.id.tvCategoriesTitle;
      TextView tvCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.tvDlError;
      TextView tvDlError = ViewBindings.findChildViewById(rootView, id);
      if (tvDlError == null) {
        break missingId;
      }

      id = R.id.tvInfoCv;
      TextView tvInfoCv = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCv == null) {
        break missingId;
      }

      // Argument order here mirrors the constructor; the root must be a CoordinatorLayout for the
      // cast to succeed.
      return new ActivitySendCvBinding((CoordinatorLayout) rootView, appBarLayout, btnAttachCv,
          btnSendCV, dlBlock, dlCategoriesContainer, ivClearAttachFile, binding_layoutProgress,
          llHasLicense, nsvAdvert, pnlEmail, pnlMessage, pnlPhone, rbHasLicenseNo, rbHasLicenseYes,
          toolbar, tvAttachCvInfo, tvCategoriesTitle, tvDlError, tvInfoCv);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
