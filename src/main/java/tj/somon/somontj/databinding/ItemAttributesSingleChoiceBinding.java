/*
 * Binds a single-choice attribute item layout: a FrameLayout root holding one TextView, textTitle.
 * Both inflate overloads end in bind. bind looks up that one id and either returns the binding or
 * throws a NullPointerException carrying the id's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.somon.somontj.R;

public final class ItemAttributesSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textTitle;

  private ItemAttributesSingleChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributesSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributesSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the FrameLayout that bind casts; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_attributes_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributesSingleChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id constant comes from com.syverix.bazaraki.R rather than tj.somon.somontj.R.
      id = com.syverix.bazaraki.R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when textTitle was found; a root that is not a FrameLayout throws a
      // ClassCastException here.
      return new ItemAttributesSingleChoiceBinding((FrameLayout) rootView, textTitle);
    }
    // textTitle is the only lookup, so the id named in this message is always the textTitle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
