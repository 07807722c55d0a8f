/*
 * View binding for layout_my_ad_detail. Under its ConstraintLayout root it holds nine
 * MaterialButtons, a RecyclerView, a status LinearLayout and nine text views. inflate creates the
 * views and passes them to bind. bind looks up all 20 children in a fixed order, builds the
 * binding only when every one is found, and otherwise throws with the resource name of the first
 * id that is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of layout_my_ad_detail.
 */
public final class LayoutMyAdDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnHide;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnPostponedDelete;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final MaterialButton btnTop;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final RecyclerView pnlContent;

  @NonNull
  public final LinearLayout pnlStatus;

  @NonNull
  public final TextView tvAdNumber;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatusAdditional;

  @NonNull
  public final TextView tvStatusDate;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvViewsPhone;

  /**
   * The parameters follow the order of the lookups in bind: the buttons first, then the two
   * panels, then the text views. Each argument is stored unchanged in the field of the same name.
   */
  public LayoutMyAdDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnHide, @NonNull MaterialButton btnPay, @NonNull MaterialButton btnPostponedDelete, @NonNull MaterialButton btnPublish, @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnRestore, @NonNull MaterialButton btnTop, @NonNull MaterialButton btnView, @NonNull RecyclerView pnlContent, @NonNull LinearLayout pnlStatus, @NonNull TextView tvAdNumber, @NonNull TextView tvCategory, @NonNull TextView tvDateTime, @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvStatusAdditional, @NonNull TextView tvStatusDate, @NonNull TextView tvViews, @NonNull TextView tvViewsPhone) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnHide = btnHide;
    this.btnPay = btnPay;
    this.btnPostponedDelete = btnPostponedDelete;
    this.btnPublish = btnPublish;
    this.btnRefresh = btnRefresh;
    this.btnRestore = btnRestore;
    this.btnTop = btnTop;
    this.btnView = btnView;
    this.pnlContent = pnlContent;
    this.pnlStatus = pnlStatus;
    this.tvAdNumber = tvAdNumber;
    this.tvCategory = tvCategory;
    this.tvDateTime = tvDateTime;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvStatusAdditional = tvStatusAdditional;
    this.tvStatusDate = tvStatusDate;
    this.tvViews = tvViews;
    this.tvViewsPhone = tvViewsPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false and the view is added here only on request; the parent
    // still shapes the layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_ad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAdDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one throw, and id keeps the id being
    // searched. If both btnPay and tvEmail are absent, for example, the break comes at btnPay and
    // only btnPay is named, because lookups stop at the first miss.
    missingId: {
      // The nine button lookups come first, in the same order as the constructor's parameters.
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnHide;
      MaterialButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnPostponedDelete;
      MaterialButton btnPostponedDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnPostponedDelete == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnTop;
      MaterialButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.btnView;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The lookup fails if this id is missing from the tree; if it belongs to a view that is not
      // a RecyclerView, the call fails instead.
      id = R.id.pnlContent;
      RecyclerView pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlStatus;
      LinearLayout pnlStatus = ViewBindings.findChildViewById(rootView, id);
      if (pnlStatus == null) {
        break missingId;
      }

      // The nine text views come last; for any of them to be checked, all eleven views before them
      // must have been found.
      id = R.id.tvAdNumber;
      TextView tvAdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAdNumber == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatusAdditional;
      TextView tvStatusAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAdditional == null) {
        break missingId;
      }

      id = R.id.tvStatusDate;
      TextView tvStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDate == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tvViewsPhone;
      TextView tvViewsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsPhone == null) {
        break missingId;
      }

      // This is reached only when all 20 children were found; the cast fails if the root is not a
      // ConstraintLayout.
      return new LayoutMyAdDetailBinding((ConstraintLayout) rootView, btnEdit, btnHide, btnPay, btnPostponedDelete, btnPublish, btnRefresh, btnRestore, btnTop, btnView, pnlContent, pnlStatus, tvAdNumber, tvCategory, tvDateTime, tvEmail, tvPhone, tvStatusAdditional, tvStatusDate, tvViews, tvViewsPhone);
    }
    // This is reached only after a break; getResourceName gives the full package:type/entry name
    // of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
