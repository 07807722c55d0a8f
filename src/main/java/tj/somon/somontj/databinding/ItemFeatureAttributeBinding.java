/*
 * Binds one feature attribute row laid out in a LinearLayout: an icon, the attribute name and a
 * splitter text. bind resolves the three children in that order, and the first null result ends
 * the search and becomes a NullPointerException naming that id. Once all three are found, the root
 * is cast to LinearLayout and handed to the constructor together with them.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemFeatureAttributeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAttribute;

  @NonNull
  public final TextView textAttributeName;

  @NonNull
  public final TextView textSplitter;

  public ItemFeatureAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAttribute, @NonNull TextView textAttributeName,
      @NonNull TextView textSplitter) {
    this.rootView = rootView;
    this.imageAttribute = imageAttribute;
    this.textAttributeName = textAttributeName;
    this.textSplitter = textSplitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureAttributeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. After a break, the code below therefore reads the id
    // that failed rather than an earlier one that succeeded.
    missingId: {
      id = R.id.imageAttribute;
      ImageView imageAttribute = ViewBindings.findChildViewById(rootView, id);
      if (imageAttribute == null) {
        break missingId;
      }

      id = R.id.textAttributeName;
      TextView textAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (textAttributeName == null) {
        break missingId;
      }

      id = R.id.textSplitter;
      TextView textSplitter = ViewBindings.findChildViewById(rootView, id);
      if (textSplitter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFeatureAttributeBinding((LinearLayout) rootView, imageAttribute,
          textAttributeName, textSplitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
