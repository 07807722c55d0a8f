/*
 * Binds fragment_map_advert to its two custom views, advertView and vacancyView, under a
 * ConstraintLayout root that getRoot returns. Both inflate overloads end in bind. bind requires
 * both children and throws a NullPointerException naming the first one it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.AdvertView;
import tj.somon.somontj.view.VacancyAdView;

/**
 * Holds the views of fragment_map_advert.
 */
public final class FragmentMapAdvertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdvertView advertView;

  @NonNull
  public final VacancyAdView vacancyView;

  public FragmentMapAdvertBinding(@NonNull ConstraintLayout rootView, @NonNull AdvertView advertView, @NonNull VacancyAdView vacancyView) {
    this.rootView = rootView;
    this.advertView = advertView;
    this.vacancyView = vacancyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentMapAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. Attaching happens here only when requested, and
   * that path needs a non-null parent.
   */
  @NonNull
  public static FragmentMapAdvertBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapAdvertBinding bind(@NonNull View rootView) {
    int id;
    // advertView is looked up first, so if both views are absent the exception names advertView
    // and vacancyView is never searched for.
    missingId: {
      id = R.id.advertView;
      AdvertView advertView = ViewBindings.findChildViewById(rootView, id);
      if (advertView == null) {
        break missingId;
      }

      id = R.id.vacancyView;
      VacancyAdView vacancyView = ViewBindings.findChildViewById(rootView, id);
      if (vacancyView == null) {
        break missingId;
      }

      return new FragmentMapAdvertBinding((ConstraintLayout) rootView, advertView, vacancyView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message points at the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
