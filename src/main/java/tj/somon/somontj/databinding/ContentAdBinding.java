/*
 * Gives typed references to the views of the content_ad layout and keeps two variables, an
 * AdsViewModel and an AuthorViewModel, whose values drive the layout's bindings. The constructor
 * only stores what a subclass passes in. The view lookup and the rebind logic behind the abstract
 * setters belong to that subclass. Callers get an instance through inflate, then set the view
 * models and a lifecycle owner, after which LiveData changes reach the views. Several fields are
 * bindings of included layouts, so their inner views are reached through those objects rather than
 * directly.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;
import com.yandex.mobile.ads.banner.BannerAdView;

import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel;
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

/**
 * Data binding for content_ad; the subclass ContentAdBindingImpl maps the views and holds the variables.
 */
public abstract class ContentAdBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null; the subclass passes the views it found by
   * id, and no field changes after construction.
   */
  @NonNull
  public final TextView adDescription;

  @NonNull
  public final TextView adInfo;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final RecyclerView attrList;

  @NonNull
  public final LinearLayout authorBlock;

  @NonNull
  public final BannerAdView bannerAd;

  @NonNull
  public final LinearLayout bannerBlock;

  @NonNull
  public final MaterialButton btnVirtualTour;

  /**
   * Binding of an included layout rather than a view; its own views and getRoot() hang off this
   * object, and the containing binding forwards variables, the lifecycle owner and pending work to
   * it.
   */
  @NonNull
  public final LayoutBuyCarcheckBinding carCheckBuyBlock;

  @NonNull
  public final DownloadCarcheckReportBinding carCheckReportBlock;

  @NonNull
  public final CarCheckViewBinding carCheckView;

  @NonNull
  public final LinearLayout categoriesBlock;

  /**
   * Unlike the other included-layout fields, the subclass builds this one from a plain view
   * through LayoutCityContainerBinding.bind. It takes no part in the invalidate, pending-check or
   * lifecycle forwarding that the others get.
   */
  @NonNull
  public final LayoutCityContainerBinding cityContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView feedRecyclerView;

  /**
   * A ComposeView hosts Compose content inside this view hierarchy; its content is set through
   * setContent, and none of the data-binding variables here touch it.
   */
  @NonNull
  public final ComposeView galleryComposeView;

  /**
   * A ConstraintLayout Group shows or hides all the views it references together, so changing its
   * visibility affects several siblings at once.
   */
  @NonNull
  public final Group groupLocation;

  @NonNull
  public final Group groupStatistic;

  @NonNull
  public final Group groupTopDeals;

  @NonNull
  public final TextView hitCount;

  @NonNull
  public final ImageView iconPlayVideo;

  @NonNull
  public final ImageView iconStatisticBackground;

  @NonNull
  public final ImageView iconTopDealsBackground;

  @NonNull
  public final LayoutImeiBlockBinding imeiBlock;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LayoutAdButtonsBinding layoutAdButtons;

  @NonNull
  public final LayoutAdAuthorBinding layoutAuthor;

  @NonNull
  public final LinearLayout llTranslateArea;

  @NonNull
  public final ComposeView mapComposeView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView newInStock;

  @NonNull
  public final TextView newToOrder;

  @NonNull
  public final ProgressBar pbLoadingDesc;

  @NonNull
  public final LinearLayout pnlRecommendation;

  @NonNull
  public final FrameLayout pnlVideo;

  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvRecommendation;

  @NonNull
  public final TextView textCarReport;

  @NonNull
  public final TextView textCredit;

  @NonNull
  public final TextView textDelivery;

  @NonNull
  public final TextView textFloorPlan;

  @NonNull
  public final TextView textLocationTitle;

  @NonNull
  public final TextView textOnlineViewing;

  @NonNull
  public final TextView textPhoneVerified;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceDescription;

  @NonNull
  public final TextView textScammersAlert;

  @NonNull
  public final TextView textSellerLabel;

  @NonNull
  public final TextView textSquareMetersPrice;

  @NonNull
  public final TextView textStartPrice;

  @NonNull
  public final TextView textVerified;

  @NonNull
  public final TextView textVinStatusDescription;

  @NonNull
  public final TextView textVinStatusTitle;

  @NonNull
  public final TextView textVirtualTour;

  @NonNull
  public final TextView tvAllAuthorsAds;

  @NonNull
  public final TextView tvShowOrigin;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final View viewBannerPreLoader;

  @NonNull
  public final View viewCityDivider;

  @NonNull
  public final View viewInfoDivider;

  @NonNull
  public final View viewRecommendationDivider;

  @NonNull
  public final View viewReportDivider;

  @NonNull
  public final View viewUserInfoDivider;

  @NonNull
  public final Group vinStatusGroup;

  /**
   * Public, and written by the subclass setter; assigning this field directly skips the dirty-bit
   * update and rebind request that setViewModel performs, so the views would not refresh.
   */
  public AdsViewModel mViewModel;

  /**
   * Same rule as mViewModel: change it through setAuthorViewModel so that the author-dependent
   * included bindings get the new value.
   */
  public AuthorViewModel mAuthorViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout, so each argument must be matched by name; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  public ContentAdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adDescription, TextView adInfo, TextView adTitle, RecyclerView attrList, LinearLayout authorBlock, BannerAdView bannerAd, LinearLayout bannerBlock, MaterialButton btnVirtualTour, LayoutBuyCarcheckBinding carCheckBuyBlock, DownloadCarcheckReportBinding carCheckReportBlock, CarCheckViewBinding carCheckView, LinearLayout categoriesBlock, LayoutCityContainerBinding cityContainer, LinearLayout content, RecyclerView feedRecyclerView, ComposeView galleryComposeView, Group groupLocation, Group groupStatistic, Group groupTopDeals, TextView hitCount, ImageView iconPlayVideo, ImageView iconStatisticBackground, ImageView iconTopDealsBackground, LayoutImeiBlockBinding imeiBlock, ImageView ivVideo, LayoutAdButtonsBinding layoutAdButtons, LayoutAdAuthorBinding layoutAuthor, LinearLayout llTranslateArea, ComposeView mapComposeView, NestedScrollView nestedScrollView, TextView newInStock, TextView newToOrder, ProgressBar pbLoadingDesc, LinearLayout pnlRecommendation, FrameLayout pnlVideo, TextView report, RecyclerView rvImages, RecyclerView rvRecommendation, TextView textCarReport, TextView textCredit, TextView textDelivery, TextView textFloorPlan, TextView textLocationTitle, TextView textOnlineViewing, TextView textPhoneVerified, TextView textPrice, TextView textPriceDescription, TextView textScammersAlert, TextView textSellerLabel, TextView textSquareMetersPrice, TextView textStartPrice, TextView textVerified, TextView textVinStatusDescription, TextView textVinStatusTitle, TextView textVirtualTour, TextView tvAllAuthorsAds, TextView tvShowOrigin, PlayerView videoPlayer, View viewBannerPreLoader, View viewCityDivider, View viewInfoDivider, View viewRecommendationDivider, View viewReportDivider, View viewUserInfoDivider, Group vinStatusGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adDescription = adDescription;
    this.adInfo = adInfo;
    this.adTitle = adTitle;
    this.attrList = attrList;
    this.authorBlock = authorBlock;
    this.bannerAd = bannerAd;
    this.bannerBlock = bannerBlock;
    this.btnVirtualTour = btnVirtualTour;
    this.carCheckBuyBlock = carCheckBuyBlock;
    this.carCheckReportBlock = carCheckReportBlock;
    this.carCheckView = carCheckView;
    this.categoriesBlock = categoriesBlock;
    this.cityContainer = cityContainer;
    this.content = content;
    this.feedRecyclerView = feedRecyclerView;
    this.galleryComposeView = galleryComposeView;
    this.groupLocation = groupLocation;
    this.groupStatistic = groupStatistic;
    this.groupTopDeals = groupTopDeals;
    this.hitCount = hitCount;
    this.iconPlayVideo = iconPlayVideo;
    this.iconStatisticBackground = iconStatisticBackground;
    this.iconTopDealsBackground = iconTopDealsBackground;
    this.imeiBlock = imeiBlock;
    this.ivVideo = ivVideo;
    this.layoutAdButtons = layoutAdButtons;
    this.layoutAuthor = layoutAuthor;
    this.llTranslateArea = llTranslateArea;
    this.mapComposeView = mapComposeView;
    this.nestedScrollView = nestedScrollView;
    this.newInStock = newInStock;
    this.newToOrder = newToOrder;
    this.pbLoadingDesc = pbLoadingDesc;
    this.pnlRecommendation = pnlRecommendation;
    this.pnlVideo = pnlVideo;
    this.report = report;
    this.rvImages = rvImages;
    this.rvRecommendation = rvRecommendation;
    this.textCarReport = textCarReport;
    this.textCredit = textCredit;
    this.textDelivery = textDelivery;
    this.textFloorPlan = textFloorPlan;
    this.textLocationTitle = textLocationTitle;
    this.textOnlineViewing = textOnlineViewing;
    this.textPhoneVerified = textPhoneVerified;
    this.textPrice = textPrice;
    this.textPriceDescription = textPriceDescription;
    this.textScammersAlert = textScammersAlert;
    this.textSellerLabel = textSellerLabel;
    this.textSquareMetersPrice = textSquareMetersPrice;
    this.textStartPrice = textStartPrice;
    this.textVerified = textVerified;
    this.textVinStatusDescription = textVinStatusDescription;
    this.textVinStatusTitle = textVinStatusTitle;
    this.textVirtualTour = textVirtualTour;
    this.tvAllAuthorsAds = tvAllAuthorsAds;
    this.tvShowOrigin = tvShowOrigin;
    this.videoPlayer = videoPlayer;
    this.viewBannerPreLoader = viewBannerPreLoader;
    this.viewCityDivider = viewCityDivider;
    this.viewInfoDivider = viewInfoDivider;
    this.viewRecommendationDivider = viewRecommendationDivider;
    this.viewReportDivider = viewReportDivider;
    this.viewUserInfoDivider = viewUserInfoDivider;
    this.vinStatusGroup = vinStatusGroup;
  }

  /**
   * Abstract so the implementation can record that the view model changed and request a rebind;
   * the getter below only reads back the field that this setter writes.
   */
  public abstract void setViewModel(@Nullable AdsViewModel viewModel);

  /**
   * Null until setViewModel has been called with a non-null model.
   */
  @Nullable
  public AdsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Counterpart of setViewModel for the author model, which the implementation passes on to the
   * author, buttons and car-check included bindings.
   */
  public abstract void setAuthorViewModel(@Nullable AuthorViewModel authorViewModel);

  @Nullable
  public AuthorViewModel getAuthorViewModel() {
    return mAuthorViewModel;
  }

  /**
   * Uses the process-wide default binding component held by DataBindingUtil.
   */
  @NonNull
  public static ContentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.content_ad with no parent and without attaching, so the caller must add
   * getRoot() to a container itself. Layout parameters declared on the root are not resolved
   * against a parent at inflate time.
   */
  @Deprecated
  @NonNull
  public static ContentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAdBinding>inflateInternal(inflater, R.layout.content_ad, null, false, component);
  }
}
