/*
 * Gives typed access to the nine named children of the fragment_add_panorama layout, rooted at a
 * ConstraintLayout: two buttons, a Group, three text views, an image, a RecyclerView and a
 * WebView. inflate passes the inflated root to bind, which resolves each id in declaration order.
 * bind stops at the first id it cannot find and throws a NullPointerException carrying that id's
 * resource name. No binding is built until all nine views are found, so a returned binding never
 * holds a null field.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.somon.somontj.R;

public final class FragmentAddPanoramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button btnNextAction;

  /**
   * A ConstraintLayout Group is itself a view with an id, so it is found like the others; setting
   * its visibility acts on the views it references in the layout.
   */
  @NonNull
  public final Group createGroup;

  @NonNull
  public final TextView createPanorama;

  @NonNull
  public final TextView createPanoramaDesc;

  @NonNull
  public final TextView demoText;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final WebView webview;

  private FragmentAddPanoramaBinding(@NonNull ConstraintLayout rootView, @NonNull Button add,
      @NonNull Button btnNextAction, @NonNull Group createGroup, @NonNull TextView createPanorama,
      @NonNull TextView createPanoramaDesc, @NonNull TextView demoText, @NonNull ImageView img,
      @NonNull RecyclerView list, @NonNull WebView webview) {
    this.rootView = rootView;
    this.add = add;
    this.btnNextAction = btnNextAction;
    this.createGroup = createGroup;
    this.createPanorama = createPanorama;
    this.createPanoramaDesc = createPanoramaDesc;
    this.demoText = demoText;
    this.img = img;
    this.list = list;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is, so the result is this layout's root rather
    // than parent, which keeps the cast in bind valid; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_panorama, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPanoramaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if both add and webview are missing, the
      // message names add.
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.createGroup;
      Group createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.createPanorama;
      TextView createPanorama = ViewBindings.findChildViewById(rootView, id);
      if (createPanorama == null) {
        break missingId;
      }

      id = R.id.createPanoramaDesc;
      TextView createPanoramaDesc = ViewBindings.findChildViewById(rootView, id);
      if (createPanoramaDesc == null) {
        break missingId;
      }

      id = R.id.demoText;
      TextView demoText = ViewBindings.findChildViewById(rootView, id);
      if (demoText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new FragmentAddPanoramaBinding((ConstraintLayout) rootView, add, btnNextAction,
          createGroup, createPanorama, createPanoramaDesc, demoText, img, list, webview);
    }
    // For example, a layout without btnNextAction yields a message ending in the full resource
    // name of R.id.btnNextAction, in the form package:id/btnNextAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
