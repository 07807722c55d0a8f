/*
 * Binds the activity_filter_location layout: a ConstraintLayout root with fifteen child
 * references, one of which is a nested binding for an included layout rather than a plain view.
 * Both inflate overloads hand the new root to bind. bind resolves the ids one after another and
 * builds the nested binding as soon as its container is found. The object is made only after every
 * lookup succeeds. The first absent id stops the chain and is reported by its resource name in a
 * NullPointerException.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.AdDetailAction;

public final class ActivityFilterLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdDetailAction applyLocation;

  @NonNull
  public final ImageView backButton;

  /**
   * A Guideline is a zero-size positioning aid for constraints; it is kept here like any other
   * view.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView currentRadius;

  @NonNull
  public final Button drawArea;

  @NonNull
  public final TextView drawAreaHint;

  /**
   * Holds the nested binding, not the included root view; the views inside that include are
   * reached through its fields.
   */
  @NonNull
  public final LayoutHintDialogLocationBinding drawAreaHintLayout;

  @NonNull
  public final View drawAreaLock;

  @NonNull
  public final EditText inputBox;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * A ComposeView, so this slot hosts Compose UI inside the ordinary view hierarchy.
   */
  @NonNull
  public final ComposeView map;

  @NonNull
  public final RecyclerView radiusList;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Takes the nested binding already built and does no checks of its own; bind is where the
   * non-null promise of each annotation is kept.
   */
  public ActivityFilterLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdDetailAction applyLocation, @NonNull ImageView backButton,
      @NonNull Guideline center, @NonNull RecyclerView cityList, @NonNull ImageView clearButton,
      @NonNull TextView currentRadius, @NonNull Button drawArea, @NonNull TextView drawAreaHint,
      @NonNull LayoutHintDialogLocationBinding drawAreaHintLayout, @NonNull View drawAreaLock,
      @NonNull EditText inputBox, @NonNull LinearLayout inputLayout, @NonNull ComposeView map,
      @NonNull RecyclerView radiusList, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.applyLocation = applyLocation;
    this.backButton = backButton;
    this.center = center;
    this.cityList = cityList;
    this.clearButton = clearButton;
    this.currentRadius = currentRadius;
    this.drawArea = drawArea;
    this.drawAreaHint = drawAreaHint;
    this.drawAreaHintLayout = drawAreaHintLayout;
    this.drawAreaLock = drawAreaLock;
    this.inputBox = inputBox;
    this.inputLayout = inputLayout;
    this.map = map;
    this.radiusList = radiusList;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterLocationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, since LayoutInflater would
    // otherwise return the parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_filter_location, parent, false);
    if (attachToParent) {
      // Attaching by hand here means a null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterLocationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Checks follow field order, so if both backButton and searchIcon were absent the error would
    // name backButton.
    missingId: {
      id = R.id.applyLocation;
      AdDetailAction applyLocation = ViewBindings.findChildViewById(rootView, id);
      if (applyLocation == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The id constant is read from com.appsflyer.R, not the app's R class; the lookup uses only
      // its int value.
      id = com.appsflyer.R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.cityList;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.currentRadius;
      TextView currentRadius = ViewBindings.findChildViewById(rootView, id);
      if (currentRadius == null) {
        break missingId;
      }

      id = R.id.drawArea;
      Button drawArea = ViewBindings.findChildViewById(rootView, id);
      if (drawArea == null) {
        break missingId;
      }

      id = R.id.drawAreaHint;
      TextView drawAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (drawAreaHint == null) {
        break missingId;
      }

      id = R.id.drawAreaHintLayout;
      // Looked up as a plain View, because the type of the included root is left to the nested
      // binding.
      View drawAreaHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawAreaHintLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind happens even if a later id turns out
      // to be missing and the whole call throws.
      LayoutHintDialogLocationBinding binding_drawAreaHintLayout = LayoutHintDialogLocationBinding.bind(drawAreaHintLayout);

      id = R.id.drawAreaLock;
      View drawAreaLock = ViewBindings.findChildViewById(rootView, id);
      if (drawAreaLock == null) {
        break missingId;
      }

      id = R.id.inputBox;
      EditText inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // As with center, the id comes from a library R class, com.mapbox.maps.R; findChildViewById
      // sees only the int.
      id = com.mapbox.maps.R.id.map;
      ComposeView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.radiusList;
      RecyclerView radiusList = ViewBindings.findChildViewById(rootView, id);
      if (radiusList == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root is cast only once all lookups have passed; a non-ConstraintLayout root ends in a
      // ClassCastException here.
      return new ActivityFilterLocationBinding((ConstraintLayout) rootView, applyLocation,
          backButton, center, cityList, clearButton, currentRadius, drawArea, drawAreaHint,
          binding_drawAreaHintLayout, drawAreaLock, inputBox, inputLayout, map, radiusList,
          searchIcon);
    }
    // The resource name has the form package:id/entry and is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
