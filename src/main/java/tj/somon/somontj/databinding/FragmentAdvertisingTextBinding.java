/*
 * Binds the fragment_advertising_text layout, whose root is a LinearLayout holding a close icon, a
 * RecyclerView and a title. inflate creates the tree and passes it to bind. bind finds the three
 * views by id and either returns the populated instance or throws, naming the first id it could
 * not resolve.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class FragmentAdvertisingTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView iconClose;

  @NonNull
  public final RecyclerView rvAdvertising;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the arguments as given without checking them; bind is the path that proves each one
   * non-null.
   */
  public FragmentAdvertisingTextBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView iconClose, @NonNull RecyclerView rvAdvertising,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.rvAdvertising = rvAdvertising;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentAdvertisingTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advertising_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups in order, each updating id first, so a break reports the first missing view. The
   * final cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
   */
  @NonNull
  public static FragmentAdvertisingTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconClose;
      ShapeableImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.rvAdvertising;
      RecyclerView rvAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvertising == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentAdvertisingTextBinding((LinearLayout) rootView, iconClose, rvAdvertising,
          textTitle);
    }
    // The saved id is turned into its resource name to build the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
