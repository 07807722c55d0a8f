/*
 * Connects an AdActivity to the views of its ad detail layout and later detaches them. The
 * constructor looks up each view under a source view and stores most of them in the activity's
 * fields. It also attaches listeners: several text views, the city container and the call button
 * send long presses to onLongClickForCopy, and the call, credit, message and CV buttons send
 * debounced clicks to their own handlers. Each view that gets a listener is also kept in a private
 * field here. That lets unbind remove the listener after it has nulled the activity's fields, and
 * unbind may run only once.
 */
package tj.somon.somontj.ui.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import tj.somon.somontj.R;
import tj.somon.somontj.view.AdDetailAction;

public class AdActivity_ViewBinding implements Unbinder {
    private AdActivity target;

    /**
     * These hold the views that received a listener from this binding, and exist only so unbind
     * can detach those listeners; btnCV and cityContainer have no field on the activity, so these
     * are the only references to them.
     */
    private View viewAdTitle;
    private View viewAdPrice;
    private View viewAdInfo;
    private View viewAdDescription;
    private View viewHitCount;
    private View viewReport;
    private View viewBtnCall;
    private View viewBtnCredit;
    private View viewBtnMessage;
    private View viewCityContainer;
    private View viewBtnCV;

    public AdActivity_ViewBinding(AdActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AdActivity_ViewBinding(final AdActivity target, View source) {
        this.target = target;

        View view;
        // A missing required view throws with this description, and castView throws if the view
        // found is not a TextView, so a layout mismatch fails when the binding is built rather
        // than on first use.
        view = Utils.findRequiredView(source, R.id.adTitle, "field 'titleTextView' and method 'onLongClickForCopy'");
        target.titleTextView = Utils.castView(view, R.id.adTitle, "field 'titleTextView'", TextView.class);
        viewAdTitle = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The boolean from onLongClickForCopy is returned unchanged, so the activity
                // decides whether the long press is consumed; every copy-enabled view shares this
                // one handler.
                return target.onLongClickForCopy();
            }
        });
        view = Utils.findRequiredView(source, R.id.adPrice, "field 'priceTextView' and method 'onLongClickForCopy'");
        target.priceTextView = Utils.castView(view, R.id.adPrice, "field 'priceTextView'", TextView.class);
        viewAdPrice = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClickForCopy();
            }
        });
        view = Utils.findRequiredView(source, R.id.adInfo, "field 'adInfoTextView' and method 'onLongClickForCopy'");
        target.adInfoTextView = Utils.castView(view, R.id.adInfo, "field 'adInfoTextView'", TextView.class);
        viewAdInfo = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClickForCopy();
            }
        });
        // The city value text gets no listener of its own; long presses on the city area go
        // through cityContainer, which is bound at the end.
        target.cityNameValue = Utils.findRequiredViewAsType(source, R.id.tvCityValue, "field 'cityNameValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.adDesciption, "field 'descriptionValue' and method 'onLongClickForCopy'");
        target.descriptionValue = Utils.castView(view, R.id.adDesciption, "field 'descriptionValue'", TextView.class);
        viewAdDescription = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClickForCopy();
            }
        });
        view = Utils.findRequiredView(source, R.id.hitCount, "field 'hitCount' and method 'onLongClickForCopy'");
        target.hitCount = Utils.castView(view, R.id.hitCount, "field 'hitCount'", TextView.class);
        viewHitCount = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClickForCopy();
            }
        });
        target.attrContainer = Utils.findRequiredViewAsType(source, R.id.attrContainer, "field 'attrContainer'", LinearLayout.class);
        target.thumbView = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumbView'", ImageView.class);
        target.scrollBarView = Utils.findRequiredViewAsType(source, R.id.scrollBar, "field 'scrollBarView'", FrameLayout.class);
        // The report text can be copied by long press, like the title, price, info, description
        // and hit count views above.
        view = Utils.findRequiredView(source, R.id.report, "field 'reportTextView' and method 'onLongClickForCopy'");
        target.reportTextView = Utils.castView(view, R.id.report, "field 'reportTextView'", TextView.class);
        viewReport = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClickForCopy();
            }
        });
        target.previewPanel = Utils.findRequiredViewAsType(source, R.id.previewPanel, "field 'previewPanel'", RelativeLayout.class);
        // The call button is the only view with both listeners: a debounced tap calls onCallClick
        // and a long press calls onLongClickForCopy, so unbind must clear both.
        view = Utils.findRequiredView(source, R.id.btnCall, "field 'mBtnCall', method 'onCallClick', and method 'onLongClickForCopy'");
        target.mBtnCall = Utils.castView(view, R.id.btnCall, "field 'mBtnCall'", AdDetailAction.class);
        viewBtnCall = view;
        // The debouncing listener ignores a repeat tap that arrives before the main thread has
        // handled the first one, so a quick double tap calls onCallClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClickForCopy();
            }
        });
        target.callBlock = Utils.findRequiredView(source, R.id.callBlock, "field 'callBlock'");
        // The credit and message buttons get only a debounced click handler, without the copy long
        // press.
        view = Utils.findRequiredView(source, R.id.btnCredit, "field 'mBtnCredit' and method 'onCreditClick'");
        target.mBtnCredit = Utils.castView(view, R.id.btnCredit, "field 'mBtnCredit'", AdDetailAction.class);
        viewBtnCredit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreditClick();
            }
        });
        target.creditBlock = Utils.findRequiredView(source, R.id.creditBlock, "field 'creditBlock'");
        view = Utils.findRequiredView(source, R.id.btnMessage, "field 'mBtnMessage' and method 'onMessageClick'");
        target.mBtnMessage = Utils.castView(view, R.id.btnMessage, "field 'mBtnMessage'", AdDetailAction.class);
        viewBtnMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMessageClick();
            }
        });
        target.messageBlock = Utils.findRequiredView(source, R.id.msgBlock, "field 'messageBlock'");
        target.mPhotosHeader = Utils.findRequiredView(source, R.id.photosHeader, "field 'mPhotosHeader'");
        // mBtnCV holds the cvBlock view, while the onSendCV click handler is attached to the
        // separate btnCV view further down; both ids must exist in the layout.
        target.mBtnCV = Utils.findRequiredView(source, R.id.cvBlock, "field 'mBtnCV'");
        target.mUserLogo = Utils.findRequiredViewAsType(source, R.id.ivUserLogo, "field 'mUserLogo'", ImageView.class);
        // The pager is optional: if the layout has no pager view, mImageViewPager is left null
        // instead of throwing, so code that uses it must check for null.
        target.mImageViewPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'mImageViewPager'", ViewPager.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rlTitleDetail, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mPnlButton = Utils.findRequiredViewAsType(source, R.id.pnlButton, "field 'mPnlButton'", ConstraintLayout.class);
        target.mRecommendations = Utils.findRequiredViewAsType(source, R.id.rvRecommendation, "field 'mRecommendations'", RecyclerView.class);
        target.mPnlRecommendation = Utils.findRequiredViewAsType(source, R.id.pnlRecommendation, "field 'mPnlRecommendation'", ViewGroup.class);
        // The nested scroll view is cast to FloatingButtonScroll, so the layout must declare that
        // class for this id or binding throws.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", FloatingButtonScroll.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", YouTubeThumbnailView.class);
        target.mPnlVideo = Utils.findRequiredViewAsType(source, R.id.pnlVideo, "field 'mPnlVideo'", ViewGroup.class);
        target.mNativeBannerView = Utils.findRequiredViewAsType(source, R.id.nativeAd, "field 'mNativeBannerView'", NativeBannerView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.adContainer = Utils.findRequiredView(source, R.id.adsContainer, "field 'adContainer'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // btnCV has no activity field; the view is looked up only to attach the onSendCV click
        // handler and is kept in viewBtnCV for unbind.
        view = Utils.findRequiredView(source, R.id.btnCV, "method 'onSendCV'");
        viewBtnCV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendCV();
            }
        });
        // cityContainer likewise gets only the copy long-press handler and is kept in
        // viewCityContainer.
        view = Utils.findRequiredView(source, R.id.cityContainer, "method 'onLongClickForCopy'");
        viewCityContainer = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClickForCopy();
            }
        });
    }

    @Override
    public void unbind() {
        AdActivity target = this.target;
        // A second unbind throws because the first one already set target to null; the local copy
        // lets the fields below still be cleared after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbind; any code
        // that touches them afterwards finds null.
        target.titleTextView = null;
        target.priceTextView = null;
        target.adInfoTextView = null;
        target.cityNameValue = null;
        target.descriptionValue = null;
        target.hitCount = null;
        target.attrContainer = null;
        target.thumbView = null;
        target.scrollBarView = null;
        target.reportTextView = null;
        target.previewPanel = null;
        target.mBtnCall = null;
        target.callBlock = null;
        target.mBtnCredit = null;
        target.creditBlock = null;
        target.mBtnMessage = null;
        target.messageBlock = null;
        target.mPhotosHeader = null;
        target.mBtnCV = null;
        target.mUserLogo = null;
        target.mImageViewPager = null;
        target.mRelativeLayout = null;
        target.mPnlButton = null;
        target.mRecommendations = null;
        target.mPnlRecommendation = null;
        target.mNestedScrollView = null;
        target.ivVideo = null;
        target.mPnlVideo = null;
        target.mNativeBannerView = null;
        target.adView = null;
        target.adContainer = null;
        target.appBarLayout = null;

        // Listeners are removed from the stored views because each anonymous listener captures
        // target and would otherwise keep the activity reachable through the view hierarchy.
        viewAdTitle.setOnLongClickListener(null);
        viewAdTitle = null;
        viewAdPrice.setOnLongClickListener(null);
        viewAdPrice = null;
        viewAdInfo.setOnLongClickListener(null);
        viewAdInfo = null;
        viewAdDescription.setOnLongClickListener(null);
        viewAdDescription = null;
        viewHitCount.setOnLongClickListener(null);
        viewHitCount = null;
        viewReport.setOnLongClickListener(null);
        viewReport = null;
        // The call button had both a click and a long-click listener, so both are cleared here.
        viewBtnCall.setOnClickListener(null);
        viewBtnCall.setOnLongClickListener(null);
        viewBtnCall = null;
        viewBtnCredit.setOnClickListener(null);
        viewBtnCredit = null;
        viewBtnMessage.setOnClickListener(null);
        viewBtnMessage = null;
        viewBtnCV.setOnClickListener(null);
        viewBtnCV = null;
        viewCityContainer.setOnLongClickListener(null);
        viewCityContainer = null;
    }
}
