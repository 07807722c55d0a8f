/*
 * View binding for activity_admin_chat_messages: a CoordinatorLayout holding a toolbar inside an
 * app bar, a message list, a scroll-to-bottom button, an input panel and an included progress
 * layout. The input panel has a text field, a send button and an add-image button. inflate builds
 * the tree without attaching and adds it to the parent only when asked. bind then resolves each
 * required view in a fixed order and throws on the first one missing.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syverix.bazaraki.R;

public final class ActivityAdminChatMessagesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FloatingActionButton fabScrollBottom;

  /**
   * Held as a plain View, since only its presence and position matter to the binding.
   */
  @NonNull
  public final View inputDivider;

  @NonNull
  public final LinearLayout llInputPanel;

  /**
   * Included layout held as its own binding rather than as a view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityAdminChatMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addImage, @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnSend,
      @NonNull EditText etMessage, @NonNull FloatingActionButton fabScrollBottom,
      @NonNull View inputDivider, @NonNull LinearLayout llInputPanel,
      @NonNull LayoutProgressBinding progress, @NonNull RecyclerView rvItems,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.appBarLayout = appBarLayout;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.fabScrollBottom = fabScrollBottom;
    this.inputDivider = inputDivider;
    this.llInputPanel = llInputPanel;
    this.progress = progress;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_admin_chat_messages, parent, false);
    // A null parent with attachToParent true throws here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminChatMessagesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error path knows which
    // view was missing.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if both btnSend
    // and rvItems are absent, only btnSend is named in the exception.
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.fabScrollBottom;
      FloatingActionButton fabScrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollBottom == null) {
        break missingId;
      }

      id = R.id.input_divider;
      View inputDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputDivider == null) {
        break missingId;
      }

      id = R.id.llInputPanel;
      LinearLayout llInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (llInputPanel == null) {
        break missingId;
      }

      id = R.id.progress;
      // The included layout is first found as a plain View by its include id, then wrapped below.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after progress was found, so LayoutProgressBinding.bind never receives null
      // here.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityAdminChatMessagesBinding((CoordinatorLayout) rootView, addImage, appBarLayout,
          btnSend, etMessage, fabScrollBottom, inputDivider, llInputPanel, binding_progress,
          rvItems, toolbar);
    }
    // getResourceName turns the failing id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
