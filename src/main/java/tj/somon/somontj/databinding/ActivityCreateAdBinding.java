/*
 * Binds the views of the create-ad layout to final, non-null fields. inflate loads the layout
 * detached, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required child by id in a fixed order, turns included layouts into their own binding objects,
 * and constructs the instance only if every lookup succeeds. At the first missing id it stops and
 * throws a NullPointerException naming that id, so this class and the layout file must change
 * together. After construction nothing changes, and getRoot hands back the FrameLayout root.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.PickerComponent;

/**
 * Holds the views of activity_create_ad.
 */
public final class ActivityCreateAdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to FrameLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout attributesContainer;

  /**
   * Binding of an included layout rather than a View: bind finds the include's root by the id
   * bottomLayout and hands it to that layout's own bind, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutCreateAdBottomBinding bottomLayout;

  /**
   * The five radio buttons are separate fields; any grouping between them comes from the layout,
   * not from this class.
   */
  @NonNull
  public final RadioButton buttonOnlyChat;

  @NonNull
  public final RadioButton buttonOnlyEmail;

  @NonNull
  public final RadioButton buttonOnlyPhone;

  @NonNull
  public final RadioButton buttonPhoneChat;

  @NonNull
  public final RadioButton buttonPhoneEmail;

  @NonNull
  public final CheckBox cbWhatsapp;

  /**
   * Like bottomLayout, this field and imageLayout, loader, videoLayout, videoLoader and vinLayout
   * hold nested bindings, not views.
   */
  @NonNull
  public final LayoutFloorplanImagesBinding floorplanLayout;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references, so setting it
   * shows or hides several views together.
   */
  @NonNull
  public final Group groupMessenger;

  @NonNull
  public final LayoutCreateAdImagesBinding imageLayout;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llEditors;

  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final NestedScrollView nsvAdvert;

  @NonNull
  public final PickerComponent pickerWhatsApp;

  /**
   * The EditTextComponent and PickerComponent fields are the app's own view classes; the view
   * found under each id must be of exactly that class or a subclass, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final EditTextComponent pnlAdTittle;

  @NonNull
  public final EditTextComponent pnlArticle;

  @NonNull
  public final EditTextComponent pnlCompanyName;

  @NonNull
  public final EditTextComponent pnlDescription;

  @NonNull
  public final LinearLayout pnlEditAd;

  @NonNull
  public final EditTextComponent pnlEmail;

  @NonNull
  public final EditTextComponent pnlImei;

  @NonNull
  public final EditTextComponent pnlItemLink;

  @NonNull
  public final PickerComponent pnlSelectCategory;

  @NonNull
  public final PickerComponent pnlSelectCity;

  @NonNull
  public final PickerComponent pnlSelectPhone;

  @NonNull
  public final PickerComponent pnlSelectPrice;

  @NonNull
  public final EditTextComponent pnlUserName;

  @NonNull
  public final EditTextComponent pnlVideo;

  @NonNull
  public final EditTextComponent pnlVirtualTour;

  @NonNull
  public final LayoutCloudinaryVideoBinding videoLayout;

  @NonNull
  public final LayoutProgressUploadBinding videoLoader;

  @NonNull
  public final LayoutCreateAdVinBinding vinLayout;

  /**
   * Stores every argument without checks; only bind guarantees each one is non-null, so any other
   * caller must keep that promise itself.
   */
  public ActivityCreateAdBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout attributesContainer, @NonNull LayoutCreateAdBottomBinding bottomLayout, @NonNull RadioButton buttonOnlyChat, @NonNull RadioButton buttonOnlyEmail, @NonNull RadioButton buttonOnlyPhone, @NonNull RadioButton buttonPhoneChat, @NonNull RadioButton buttonPhoneEmail, @NonNull CheckBox cbWhatsapp, @NonNull LayoutFloorplanImagesBinding floorplanLayout, @NonNull Group groupMessenger, @NonNull LayoutCreateAdImagesBinding imageLayout, @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llEditors, @NonNull LayoutProgressBinding loader, @NonNull NestedScrollView nsvAdvert, @NonNull PickerComponent pickerWhatsApp, @NonNull EditTextComponent pnlAdTittle, @NonNull EditTextComponent pnlArticle, @NonNull EditTextComponent pnlCompanyName, @NonNull EditTextComponent pnlDescription, @NonNull LinearLayout pnlEditAd, @NonNull EditTextComponent pnlEmail, @NonNull EditTextComponent pnlImei, @NonNull EditTextComponent pnlItemLink, @NonNull PickerComponent pnlSelectCategory, @NonNull PickerComponent pnlSelectCity, @NonNull PickerComponent pnlSelectPhone, @NonNull PickerComponent pnlSelectPrice, @NonNull EditTextComponent pnlUserName, @NonNull EditTextComponent pnlVideo, @NonNull EditTextComponent pnlVirtualTour, @NonNull LayoutCloudinaryVideoBinding videoLayout, @NonNull LayoutProgressUploadBinding videoLoader, @NonNull LayoutCreateAdVinBinding vinLayout) {
    this.rootView = rootView;
    this.attributesContainer = attributesContainer;
    this.bottomLayout = bottomLayout;
    this.buttonOnlyChat = buttonOnlyChat;
    this.buttonOnlyEmail = buttonOnlyEmail;
    this.buttonOnlyPhone = buttonOnlyPhone;
    this.buttonPhoneChat = buttonPhoneChat;
    this.buttonPhoneEmail = buttonPhoneEmail;
    this.cbWhatsapp = cbWhatsapp;
    this.floorplanLayout = floorplanLayout;
    this.groupMessenger = groupMessenger;
    this.imageLayout = imageLayout;
    this.ivLogo = ivLogo;
    this.llEditors = llEditors;
    this.loader = loader;
    this.nsvAdvert = nsvAdvert;
    this.pickerWhatsApp = pickerWhatsApp;
    this.pnlAdTittle = pnlAdTittle;
    this.pnlArticle = pnlArticle;
    this.pnlCompanyName = pnlCompanyName;
    this.pnlDescription = pnlDescription;
    this.pnlEditAd = pnlEditAd;
    this.pnlEmail = pnlEmail;
    this.pnlImei = pnlImei;
    this.pnlItemLink = pnlItemLink;
    this.pnlSelectCategory = pnlSelectCategory;
    this.pnlSelectCity = pnlSelectCity;
    this.pnlSelectPhone = pnlSelectPhone;
    this.pnlSelectPrice = pnlSelectPrice;
    this.pnlUserName = pnlUserName;
    this.pnlVideo = pnlVideo;
    this.pnlVirtualTour = pnlVirtualTour;
    this.videoLayout = videoLayout;
    this.videoLoader = videoLoader;
    this.vinLayout = vinLayout;
  }

  /**
   * Narrows ViewBinding's return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; parent is still passed so the root gets LayoutParams from it, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_create_ad, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAdBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the error path at the
    // end of the method.
    missingId: {
      id = R.id.attributesContainer;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the id.
      LinearLayout attributesContainer = ViewBindings.findChildViewById(rootView, id);
      if (attributesContainer == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // An include is looked up as a plain View first, because its root is only handed to the
      // nested binding's bind.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, so a failure raised inside it happens
      // before the remaining lookups here and comes from that class, not from the missing-id path.
      LayoutCreateAdBottomBinding binding_bottomLayout = LayoutCreateAdBottomBinding.bind(bottomLayout);

      id = R.id.buttonOnlyChat;
      // The generic return is cast on assignment, so a view that has this id but another type
      // throws a ClassCastException instead of the missing-view error.
      RadioButton buttonOnlyChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnlyChat == null) {
        break missingId;
      }

      id = R.id.buttonOnlyEmail;
      RadioButton buttonOnlyEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnlyEmail == null) {
        break missingId;
      }

      id = R.id.buttonOnlyPhone;
      RadioButton buttonOnlyPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnlyPhone == null) {
        break missingId;
      }

      id = R.id.buttonPhoneChat;
      RadioButton buttonPhoneChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneChat == null) {
        break missingId;
      }

      id = R.id.buttonPhoneEmail;
      RadioButton buttonPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneEmail == null) {
        break missingId;
      }

      id = R.id.cbWhatsapp;
      CheckBox cbWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (cbWhatsapp == null) {
        break missingId;
      }

      id = R.id.floorplanLayout;
      View floorplanLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorplanLayout == null) {
        break missingId;
      }
      LayoutFloorplanImagesBinding binding_floorplanLayout = LayoutFloorplanImagesBinding.bind(floorplanLayout);

      id = R.id.groupMessenger;
      Group groupMessenger = ViewBindings.findChildViewById(rootView, id);
      if (groupMessenger == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      View imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      LayoutCreateAdImagesBinding binding_imageLayout = LayoutCreateAdImagesBinding.bind(imageLayout);

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llEditors;
      LinearLayout llEditors = ViewBindings.findChildViewById(rootView, id);
      if (llEditors == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      id = R.id.nsvAdvert;
      NestedScrollView nsvAdvert = ViewBindings.findChildViewById(rootView, id);
      if (nsvAdvert == null) {
        break missingId;
      }

      id = R.id.pickerWhatsApp;
      PickerComponent pickerWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (pickerWhatsApp == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing the exception names the
      // first one reached: with both pnlEmail and pnlVideo absent, it reports pnlEmail.
      id = R.id.pnlAdTittle;
      EditTextComponent pnlAdTittle = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdTittle == null) {
        break missingId;
      }

      id = R.id.pnlArticle;
      EditTextComponent pnlArticle = ViewBindings.findChildViewById(rootView, id);
      if (pnlArticle == null) {
        break missingId;
      }

      id = R.id.pnlCompanyName;
      EditTextComponent pnlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (pnlCompanyName == null) {
        break missingId;
      }

      id = R.id.pnlDescription;
      EditTextComponent pnlDescription = ViewBindings.findChildViewById(rootView, id);
      if (pnlDescription == null) {
        break missingId;
      }

      id = R.id.pnlEditAd;
      LinearLayout pnlEditAd = ViewBindings.findChildViewById(rootView, id);
      if (pnlEditAd == null) {
        break missingId;
      }

      id = R.id.pnlEmail;
      EditTextComponent pnlEmail = ViewBindings.findChildViewById(rootView, id);
      if (pnlEmail == null) {
        break missingId;
      }

      id = R.id.pnlImei;
      EditTextComponent pnlImei = ViewBindings.findChildViewById(rootView, id);
      if (pnlImei == null) {
        break missingId;
      }

      id = R.id.pnlItemLink;
      EditTextComponent pnlItemLink = ViewBindings.findChildViewById(rootView, id);
      if (pnlItemLink == null) {
        break missingId;
      }

      id = R.id.pnlSelectCategory;
      PickerComponent pnlSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectCategory == null) {
        break missingId;
      }

      id = R.id.pnlSelectCity;
      PickerComponent pnlSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectCity == null) {
        break missingId;
      }

      id = R.id.pnlSelectPhone;
      PickerComponent pnlSelectPhone = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectPhone == null) {
        break missingId;
      }

      id = R.id.pnlSelectPrice;
      PickerComponent pnlSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelectPrice == null) {
        break missingId;
      }

      id = R.id.pnlUserName;
      EditTextComponent pnlUserName = ViewBindings.findChildViewById(rootView, id);
      if (pnlUserName == null) {
        break missingId;
      }

      id = R.id.pnlVideo;
      EditTextComponent pnlVideo = ViewBindings.findChildViewById(rootView, id);
      if (pnlVideo == null) {
        break missingId;
      }

      id = R.id.pnlVirtualTour;
      EditTextComponent pnlVirtualTour = ViewBindings.findChildViewById(rootView, id);
      if (pnlVirtualTour == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      View videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      LayoutCloudinaryVideoBinding binding_videoLayout = LayoutCloudinaryVideoBinding.bind(videoLayout);

      id = R.id.videoLoader;
      View videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }
      LayoutProgressUploadBinding binding_videoLoader = LayoutProgressUploadBinding.bind(videoLoader);

      id = R.id.vinLayout;
      View vinLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinLayout == null) {
        break missingId;
      }
      // Last lookup; reaching the next line means every required view and nested binding was
      // found.
      LayoutCreateAdVinBinding binding_vinLayout = LayoutCreateAdVinBinding.bind(vinLayout);

      // The root is cast only here, after all children were found, so a root of another type
      // throws a ClassCastException at this point.
      return new ActivityCreateAdBinding((FrameLayout) rootView, attributesContainer, binding_bottomLayout, buttonOnlyChat, buttonOnlyEmail, buttonOnlyPhone, buttonPhoneChat, buttonPhoneEmail, cbWhatsapp, binding_floorplanLayout, groupMessenger, binding_imageLayout, ivLogo, llEditors, binding_loader, nsvAdvert, pickerWhatsApp, pnlAdTittle, pnlArticle, pnlCompanyName, pnlDescription, pnlEditAd, pnlEmail, pnlImei, pnlItemLink, pnlSelectCategory, pnlSelectCity, pnlSelectPhone, pnlSelectPrice, pnlUserName, pnlVideo, pnlVirtualTour, binding_videoLayout, binding_videoLoader, binding_vinLayout);
    }
    // Turns the numeric id into its full resource name, which ends in id/ and the view's id name,
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
