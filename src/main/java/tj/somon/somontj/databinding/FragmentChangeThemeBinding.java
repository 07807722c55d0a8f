/*
 * View binding for the fragment_change_theme layout. inflate creates the layout, and bind requires
 * one RadioGroup child. If that child is missing, bind throws NullPointerException naming its id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_change_theme.
 */
public final class FragmentChangeThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioThemes;

  public FragmentChangeThemeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radioThemes) {
    this.rootView = rootView;
    this.radioThemes = radioThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to any parent, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent when asked. parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view. When it is missing, the break leaves id set to it for the
      // message below.
      id = R.id.radioThemes;
      RadioGroup radioThemes = ViewBindings.findChildViewById(rootView, id);
      if (radioThemes == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentChangeThemeBinding((ConstraintLayout) rootView, radioThemes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
