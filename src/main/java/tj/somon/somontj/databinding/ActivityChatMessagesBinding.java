/*
 * Gives typed, final references to the required views of the activity_chat_messages layout: input
 * panel, send and image buttons, message and suggestion lists, toolbar texts, a ComposeView banner
 * and a nested progress binding. Both inflate overloads end in bind, which finds each child by id
 * in a fixed order and stops at the first one absent. The included progress view is wrapped in its
 * own LayoutProgressBinding, so its inner views are reached through that object. The root doubles
 * as mainArea, so two fields refer to one CoordinatorLayout.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

// Binding for com.syverix.bazaraki.R.layout.activity_chat_messages.
public final class ActivityChatMessagesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ComposeView chatBannerView;

  @NonNull
  public final ImageView emongoliaIcon;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FloatingActionButton fabScrollBottom;

  @NonNull
  public final ShapeableImageView iconAdvertPreview;

  @NonNull
  public final ImageView iconOnline;

  /**
   * Typed as plain View, so only View methods are available. Its resource id is input_divider, not
   * inputDivider.
   */
  @NonNull
  public final View inputDivider;

  @NonNull
  public final LinearLayout llInputPanel;

  /**
   * Same object as rootView. bind fills it by casting the root, with no child lookup, so both
   * fields act on one view.
   */
  @NonNull
  public final CoordinatorLayout mainArea;

  /**
   * A nested binding built from the view found under R.id.progress, not that view itself.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvSuggested;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references as a set.
   */
  @NonNull
  public final Group suggestedGroup;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textSuggestedHeader;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * bind supplies the root twice here, first as rootView and again as mainArea.
   */
  public ActivityChatMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addImage, @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnSend,
      @NonNull ComposeView chatBannerView, @NonNull ImageView emongoliaIcon,
      @NonNull EditText etMessage, @NonNull FloatingActionButton fabScrollBottom,
      @NonNull ShapeableImageView iconAdvertPreview, @NonNull ImageView iconOnline,
      @NonNull View inputDivider, @NonNull LinearLayout llInputPanel,
      @NonNull CoordinatorLayout mainArea, @NonNull LayoutProgressBinding progress,
      @NonNull RecyclerView rvItems, @NonNull RecyclerView rvSuggested,
      @NonNull Group suggestedGroup, @NonNull TextView textSubTitle,
      @NonNull TextView textSuggestedHeader, @NonNull TextView textTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.appBarLayout = appBarLayout;
    this.btnSend = btnSend;
    this.chatBannerView = chatBannerView;
    this.emongoliaIcon = emongoliaIcon;
    this.etMessage = etMessage;
    this.fabScrollBottom = fabScrollBottom;
    this.iconAdvertPreview = iconAdvertPreview;
    this.iconOnline = iconOnline;
    this.inputDivider = inputDivider;
    this.llInputPanel = llInputPanel;
    this.mainArea = mainArea;
    this.progress = progress;
    this.rvItems = rvItems;
    this.rvSuggested = rvSuggested;
    this.suggestedGroup = suggestedGroup;
    this.textSubTitle = textSubTitle;
    this.textSuggestedHeader = textSuggestedHeader;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, while a non-null parent still
    // supplies its layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_chat_messages, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMessagesBinding bind(@NonNull View rootView) {
    int id;
    // The nineteen lookups run in this order, and each sets id first. A break out of the block
    // leaves id naming the earliest missing view. If a view with a matching id exists but has
    // another type, the assignment throws ClassCastException instead of taking this path.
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

      id = R.id.chatBannerView;
      ComposeView chatBannerView = ViewBindings.findChildViewById(rootView, id);
      if (chatBannerView == null) {
        break missingId;
      }

      id = R.id.emongoliaIcon;
      ImageView emongoliaIcon = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaIcon == null) {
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

      id = R.id.iconAdvertPreview;
      ShapeableImageView iconAdvertPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconAdvertPreview == null) {
        break missingId;
      }

      id = R.id.iconOnline;
      ImageView iconOnline = ViewBindings.findChildViewById(rootView, id);
      if (iconOnline == null) {
        break missingId;
      }

      // The lookup uses input_divider, so renaming that id in the layout must be matched on this
      // line, not only in the field name.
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

      // mainArea cannot be missing; it is the root cast to CoordinatorLayout, and the cast throws
      // ClassCastException for any other root type.
      CoordinatorLayout mainArea = (CoordinatorLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The constructor receives the LayoutProgressBinding made from the included view, not the
      // raw view found above.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rvSuggested;
      RecyclerView rvSuggested = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggested == null) {
        break missingId;
      }

      id = R.id.suggestedGroup;
      Group suggestedGroup = ViewBindings.findChildViewById(rootView, id);
      if (suggestedGroup == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textSuggestedHeader;
      TextView textSuggestedHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestedHeader == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed, so every field of the new instance holds
      // a found view or binding.
      return new ActivityChatMessagesBinding((CoordinatorLayout) rootView, addImage, appBarLayout,
          btnSend, chatBannerView, emongoliaIcon, etMessage, fabScrollBottom, iconAdvertPreview,
          iconOnline, inputDivider, llInputPanel, mainArea, binding_progress, rvItems, rvSuggested,
          suggestedGroup, textSubTitle, textSuggestedHeader, textTitle, toolbar);
    }
    // Converts the int id left by the break into its resource name, e.g. a layout lacking btnSend
    // yields a message ending in id/btnSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
