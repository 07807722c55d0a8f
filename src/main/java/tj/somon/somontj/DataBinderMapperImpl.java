/*
 * Maps Android layout resource ids and view tags to the data binding classes of this module's 27
 * layouts. getDataBinder turns a layout resource id into a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It passes both to
 * internalGetViewDataBinding0, which checks the tag string and constructs the matching binding.
 * getLayoutId works the other way, from tag string back to resource id through
 * InnerLayoutIdLookup. convertBrIdToString turns a numeric binding property id into its name
 * through InnerBrLookup. Every table is static, filled once in a static initializer and only read
 * afterwards.
 */
package tj.somon.somontj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tj.somon.somontj.databinding.ActivityAdBindingImpl;
import tj.somon.somontj.databinding.ActivityPaymentBindingImpl;
import tj.somon.somontj.databinding.CarCheckViewBindingImpl;
import tj.somon.somontj.databinding.ContentAdBindingImpl;
import tj.somon.somontj.databinding.DownloadCarcheckReportBindingImpl;
import tj.somon.somontj.databinding.FragmentAboutBindingImpl;
import tj.somon.somontj.databinding.FragmentAuthorSheetBindingImpl;
import tj.somon.somontj.databinding.FragmentCarCheckBuyBindingImpl;
import tj.somon.somontj.databinding.FragmentCarCheckSheetBindingImpl;
import tj.somon.somontj.databinding.FragmentFullTechReportBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInCreatePinCodeBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInCreatePinCodeReenterBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInPinCodeBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInVerifyCallCodeBindingImpl;
import tj.somon.somontj.databinding.FragmentLogInVerifySmsCodeBindingImpl;
import tj.somon.somontj.databinding.FragmentProfileBindingImpl;
import tj.somon.somontj.databinding.FragmentUserProfileBindingImpl;
import tj.somon.somontj.databinding.FragmentUserProfileEditBindingImpl;
import tj.somon.somontj.databinding.ItemFragmentSettingsBindingImpl;
import tj.somon.somontj.databinding.ItemFragmentSettingsEditBindingImpl;
import tj.somon.somontj.databinding.ItemLoadingAdDetailsBindingImpl;
import tj.somon.somontj.databinding.LayoutAdAuthorBindingImpl;
import tj.somon.somontj.databinding.LayoutAdButtonsBindingImpl;
import tj.somon.somontj.databinding.LayoutAdButtonsFloatBindingImpl;
import tj.somon.somontj.databinding.LayoutBuyCarcheckBindingImpl;
import tj.somon.somontj.databinding.LayoutImeiBlockBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Internal ids of the generated bindings, mapped from the layout resource ids below
  private static final int LAYOUT_ACTIVITYAD = 1;
  private static final int LAYOUT_ACTIVITYPAYMENT = 2;
  private static final int LAYOUT_CARCHECKVIEW = 3;
  private static final int LAYOUT_CONTENTAD = 4;
  private static final int LAYOUT_DOWNLOADCARCHECKREPORT = 5;
  private static final int LAYOUT_FRAGMENTABOUT = 6;
  private static final int LAYOUT_FRAGMENTAUTHORSHEET = 7;
  private static final int LAYOUT_FRAGMENTCARCHECKBUY = 8;
  private static final int LAYOUT_FRAGMENTCARCHECKSHEET = 9;
  private static final int LAYOUT_FRAGMENTFULLTECHREPORT = 10;
  private static final int LAYOUT_FRAGMENTLOGIN = 11;
  private static final int LAYOUT_FRAGMENTLOGINCREATEPINCODE = 12;
  private static final int LAYOUT_FRAGMENTLOGINCREATEPINCODEREENTER = 13;
  private static final int LAYOUT_FRAGMENTLOGINPINCODE = 14;
  private static final int LAYOUT_FRAGMENTLOGINVERIFYCALLCODE = 15;
  private static final int LAYOUT_FRAGMENTLOGINVERIFYSMSCODE = 16;
  private static final int LAYOUT_FRAGMENTPROFILE = 17;
  private static final int LAYOUT_FRAGMENTUSERPROFILE = 18;
  private static final int LAYOUT_FRAGMENTUSERPROFILEEDIT = 19;
  private static final int LAYOUT_ITEMFRAGMENTSETTINGS = 20;
  private static final int LAYOUT_ITEMFRAGMENTSETTINGSEDIT = 21;
  private static final int LAYOUT_ITEMLOADINGADDETAILS = 22;
  private static final int LAYOUT_LAYOUTADAUTHOR = 23;
  private static final int LAYOUT_LAYOUTADBUTTONS = 24;
  private static final int LAYOUT_LAYOUTADBUTTONSFLOAT = 25;
  private static final int LAYOUT_LAYOUTBUYCARCHECK = 26;
  private static final int LAYOUT_LAYOUTIMEIBLOCK = 27;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above; the capacity of 27 matches
   * the 27 entries put below. SparseIntArray.get yields 0 for a missing key, so the internal ids
   * start at 1 and a result of 0 means a layout this mapper does not know.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each resource id must map to a distinct internal id that has a case in
    // internalGetViewDataBinding0. A resource id put here without a matching case makes
    // getDataBinder return null for it instead of failing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_check_view, LAYOUT_CARCHECKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ad, LAYOUT_CONTENTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_carcheck_report, LAYOUT_DOWNLOADCARCHECKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_sheet, LAYOUT_FRAGMENTAUTHORSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_check_buy, LAYOUT_FRAGMENTCARCHECKBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_check_sheet, LAYOUT_FRAGMENTCARCHECKSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_tech_report, LAYOUT_FRAGMENTFULLTECHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_create_pin_code, LAYOUT_FRAGMENTLOGINCREATEPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_create_pin_code_reenter, LAYOUT_FRAGMENTLOGINCREATEPINCODEREENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_pin_code, LAYOUT_FRAGMENTLOGINPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_verify_call_code, LAYOUT_FRAGMENTLOGINVERIFYCALLCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_verify_sms_code, LAYOUT_FRAGMENTLOGINVERIFYSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile_edit, LAYOUT_FRAGMENTUSERPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_settings, LAYOUT_ITEMFRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_settings_edit, LAYOUT_ITEMFRAGMENTSETTINGSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_ad_details, LAYOUT_ITEMLOADINGADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_author, LAYOUT_LAYOUTADAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_buttons, LAYOUT_LAYOUTADBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_buttons_float, LAYOUT_LAYOUTADBUTTONSFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_carcheck, LAYOUT_LAYOUTBUYCARCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_imei_block, LAYOUT_LAYOUTIMEIBLOCK);
  }

  /**
   * Builds the binding for one known layout. The internalId selects the case, and the view's tag
   * must equal "layout/<layout name>_0" for that layout. Any other tag, including one belonging to
   * a different layout, throws IllegalArgumentException with the received tag in the message. For
   * example, a view inflated from R.layout.content_ad arrives with internal id 4 and must carry
   * the tag "layout/content_ad_0" to yield a ContentAdBindingImpl. The constant string's equals is
   * called with the tag, so a tag that is not a String never matches and ends in the exception
   * rather than a ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases follow the order of the constants, 1 through 27.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAD: {
        if ("layout/activity_ad_0".equals(tag)) {
          return new ActivityAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARCHECKVIEW: {
        if ("layout/car_check_view_0".equals(tag)) {
          return new CarCheckViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for car_check_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTAD: {
        if ("layout/content_ad_0".equals(tag)) {
          return new ContentAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DOWNLOADCARCHECKREPORT: {
        if ("layout/download_carcheck_report_0".equals(tag)) {
          return new DownloadCarcheckReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_carcheck_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHORSHEET: {
        if ("layout/fragment_author_sheet_0".equals(tag)) {
          return new FragmentAuthorSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_author_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCHECKBUY: {
        if ("layout/fragment_car_check_buy_0".equals(tag)) {
          return new FragmentCarCheckBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_check_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCHECKSHEET: {
        if ("layout/fragment_car_check_sheet_0".equals(tag)) {
          return new FragmentCarCheckSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_check_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLTECHREPORT: {
        if ("layout/fragment_full_tech_report_0".equals(tag)) {
          return new FragmentFullTechReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_tech_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_log_in_0".equals(tag)) {
          return new FragmentLogInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINCREATEPINCODE: {
        if ("layout/fragment_log_in_create_pin_code_0".equals(tag)) {
          return new FragmentLogInCreatePinCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_in_create_pin_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINCREATEPINCODEREENTER: {
        if ("layout/fragment_log_in_create_pin_code_reenter_0".equals(tag)) {
          return new FragmentLogInCreatePinCodeReenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_in_create_pin_code_reenter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPINCODE: {
        if ("layout/fragment_log_in_pin_code_0".equals(tag)) {
          return new FragmentLogInPinCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_in_pin_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINVERIFYCALLCODE: {
        if ("layout/fragment_log_in_verify_call_code_0".equals(tag)) {
          return new FragmentLogInVerifyCallCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_in_verify_call_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINVERIFYSMSCODE: {
        if ("layout/fragment_log_in_verify_sms_code_0".equals(tag)) {
          return new FragmentLogInVerifySmsCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_in_verify_sms_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROFILE: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROFILEEDIT: {
        if ("layout/fragment_user_profile_edit_0".equals(tag)) {
          return new FragmentUserProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTSETTINGS: {
        if ("layout/item_fragment_settings_0".equals(tag)) {
          return new ItemFragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTSETTINGSEDIT: {
        if ("layout/item_fragment_settings_edit_0".equals(tag)) {
          return new ItemFragmentSettingsEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_settings_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADINGADDETAILS: {
        if ("layout/item_loading_ad_details_0".equals(tag)) {
          return new ItemLoadingAdDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading_ad_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADAUTHOR: {
        if ("layout/layout_ad_author_0".equals(tag)) {
          return new LayoutAdAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ad_author is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADBUTTONS: {
        if ("layout/layout_ad_buttons_0".equals(tag)) {
          return new LayoutAdButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ad_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADBUTTONSFLOAT: {
        if ("layout/layout_ad_buttons_float_0".equals(tag)) {
          return new LayoutAdButtonsFloatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ad_buttons_float is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYCARCHECK: {
        if ("layout/layout_buy_carcheck_0".equals(tag)) {
          return new LayoutBuyCarcheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buy_carcheck is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMEIBLOCK: {
        if ("layout/layout_imei_block_0".equals(tag)) {
          return new LayoutImeiBlockBindingImpl(component, view);
        }
        // This is the last case; a new layout needs its own case like these, with its own tag
        // string and binding class.
        throw new IllegalArgumentException("The tag for layout_imei_block is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 1 to 27. getDataBinder passes only positive values
    // read from INTERNAL_LAYOUT_ID_LOOKUP, and each of those has a case above, so that call path
    // never ends here.
    return null;
  }

  /**
   * Entry point for a single root view. The layout resource id is first turned into an internal
   * id. If the lookup gives 0, the layout is not one of this mapper's, and null is returned
   * without reading the view. For a known layout the view must carry a tag, because the per-layout
   * check compares it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so any positive value is a hit and 0 is the SparseIntArray default
    // for a miss.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected with its own RuntimeException before the switch, so the
        // IllegalArgumentException there covers only non-null tags that do not match.
        throw new RuntimeException("view must have a tag");
      }
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. A null or empty array returns null
   * before any lookup. For a known layout only views[0] is checked for a tag, and a null tag
   * throws. Otherwise the method returns null, because no branch here constructs a binding from a
   * view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] exists here, because a null or empty array has already returned null above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  /**
   * Reverse of the binding lookup: a tag such as "layout/fragment_about_0" yields
   * R.layout.fragment_about through InnerLayoutIdLookup. A null tag, or one not in the map,
   * returns 0, the same value the forward SparseIntArray gives for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing keeps a missing key from raising a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id; for instance, 14 gives "viewModel" and 0 gives
   * "_all". SparseArray.get returns null for an id that was never put, so any id outside 0 to 15
   * yields null, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list of exactly one mapper, the data binding library's base adapters mapper, which
   * the framework consults besides this one. The initial capacity of 1 matches that single entry.
   * A new mapper instance is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding property ids; the ids run densely from 0 to 15, which matches the
   * capacity of 16.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Key 0 maps to "_all"; the remaining names run in alphabetical order from 1 to 15.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "authorViewModel");
      sKeys.put(3, "carCheckViewModel");
      sKeys.put(4, "data");
      sKeys.put(5, "hint");
      sKeys.put(6, "imageSrc");
      sKeys.put(7, "inputEnabled");
      sKeys.put(8, "isVisible");
      sKeys.put(9, "label");
      sKeys.put(10, "model");
      sKeys.put(11, "price");
      sKeys.put(12, "textInputType");
      sKeys.put(13, "value");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "vm");
    }

    /**
     * The private constructor keeps this holder from being instantiated; it only carries the
     * static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Inverse map from tag string to layout resource id, read only by getLayoutId. Its 27 keys must
   * be spelled exactly as the strings compared in internalGetViewDataBinding0, and its values must
   * be exactly the keys of INTERNAL_LAYOUT_ID_LOOKUP. Adding or renaming a layout means updating
   * the constant, the forward table, the switch case and this map together. Otherwise a tag
   * resolves in one direction but not in the other.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/car_check_view_0", R.layout.car_check_view);
      sKeys.put("layout/content_ad_0", R.layout.content_ad);
      sKeys.put("layout/download_carcheck_report_0", R.layout.download_carcheck_report);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_author_sheet_0", R.layout.fragment_author_sheet);
      sKeys.put("layout/fragment_car_check_buy_0", R.layout.fragment_car_check_buy);
      sKeys.put("layout/fragment_car_check_sheet_0", R.layout.fragment_car_check_sheet);
      sKeys.put("layout/fragment_full_tech_report_0", R.layout.fragment_full_tech_report);
      sKeys.put("layout/fragment_log_in_0", R.layout.fragment_log_in);
      sKeys.put("layout/fragment_log_in_create_pin_code_0", R.layout.fragment_log_in_create_pin_code);
      sKeys.put("layout/fragment_log_in_create_pin_code_reenter_0", R.layout.fragment_log_in_create_pin_code_reenter);
      sKeys.put("layout/fragment_log_in_pin_code_0", R.layout.fragment_log_in_pin_code);
      sKeys.put("layout/fragment_log_in_verify_call_code_0", R.layout.fragment_log_in_verify_call_code);
      sKeys.put("layout/fragment_log_in_verify_sms_code_0", R.layout.fragment_log_in_verify_sms_code);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_user_profile_edit_0", R.layout.fragment_user_profile_edit);
      sKeys.put("layout/item_fragment_settings_0", R.layout.item_fragment_settings);
      sKeys.put("layout/item_fragment_settings_edit_0", R.layout.item_fragment_settings_edit);
      sKeys.put("layout/item_loading_ad_details_0", R.layout.item_loading_ad_details);
      sKeys.put("layout/layout_ad_author_0", R.layout.layout_ad_author);
      sKeys.put("layout/layout_ad_buttons_0", R.layout.layout_ad_buttons);
      sKeys.put("layout/layout_ad_buttons_float_0", R.layout.layout_ad_buttons_float);
      sKeys.put("layout/layout_buy_carcheck_0", R.layout.layout_buy_carcheck);
      sKeys.put("layout/layout_imei_block_0", R.layout.layout_imei_block);
    }

    /**
     * As with InnerBrLookup, no instances are made; only the static table is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
