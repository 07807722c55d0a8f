/*
 * Holds typed references to the views the publish-advert screen needs, so callers reach them as
 * fields instead of repeated lookups. Callers either go through inflate, which inflates the layout
 * and hands its root to bind, or call bind directly on a root they already inflated. bind looks up
 * each required child by ID in a fixed order and wraps the three included sub-layouts and the
 * progress include in their own binding classes. It then builds the instance; the first lookup
 * that finds nothing stops the chain and raises an exception naming that ID. Every field is final
 * and set once in the constructor.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

/**
 * A view binding for the {@code fragment_publish_advert} layout.
 */
public final class FragmentPublishAdvertBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind casts the passed view to this type,
     * so a root of any other class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Binding for the included top sub-layout, built by bind from the view with ID topArea rather
     * than being that view itself.
     */
    @NonNull
    public final PublishTopLayoutBinding topArea;

    // Regular content layout
    @NonNull
    public final PublishRegularLayoutBinding regularArea;

    // Premium content layout
    @NonNull
    public final PublishPremiumLayoutBinding premiumArea;

    /**
     * No adapter is set by this class, so the caller has to attach one before the list shows any
     * items.
     */
    @NonNull
    public final RecyclerView rvDiscounts;

    @NonNull
    public final View continueTopDivider;

    @NonNull
    public final TextView tvContinueTitle;

    @NonNull
    public final TextView tvContinueTopDesc;

    @NonNull
    public final Button btnPublishContinue;

    @NonNull
    public final TextView tvContinuePremiumDesc;

    @NonNull
    public final TextView tvContinuePaymentDesc;

    @NonNull
    public final View continueBottomDivider;

    /**
     * ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout, so toggling it can override visibility set on those views one by one.
     */
    @NonNull
    public final Group continueGroup;

    @NonNull
    public final TextView tvBreadcrumbs;

    @NonNull
    public final LinearLayoutCompat discountArea;

    /**
     * Bound like any other view, so bind fails if either guideline is missing from the layout even
     * though guidelines draw nothing.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    /**
     * Binding for the included progress layout; like the other includes, it wraps the view found
     * under that ID.
     */
    @NonNull
    public final LayoutProgressBinding progress;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow alphabetical order of the field names, not the field order above. Several
     * share a type (five TextViews, two Views, two Guidelines), so swapped arguments still compile
     * and silently bind the wrong views.
     */
    public FragmentPublishAdvertBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppBarLayout appBarLayout,
                                         @NonNull Button btnPublishContinue,
                                         @NonNull View continueBottomDivider,
                                         @NonNull Group continueGroup,
                                         @NonNull View continueTopDivider,
                                         @NonNull LinearLayoutCompat discountArea,
                                         @NonNull Guideline guidelineLeft,
                                         @NonNull Guideline guidelineRight,
                                         @NonNull PublishPremiumLayoutBinding premiumArea,
                                         @NonNull LayoutProgressBinding progress,
                                         @NonNull PublishRegularLayoutBinding regularArea,
                                         @NonNull RecyclerView rvDiscounts,
                                         @NonNull MaterialToolbar toolbar,
                                         @NonNull PublishTopLayoutBinding topArea,
                                         @NonNull TextView tvBreadcrumbs,
                                         @NonNull TextView tvContinuePaymentDesc,
                                         @NonNull TextView tvContinuePremiumDesc,
                                         @NonNull TextView tvContinueTitle,
                                         @NonNull TextView tvContinueTopDesc) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnPublishContinue = btnPublishContinue;
        this.continueBottomDivider = continueBottomDivider;
        this.continueGroup = continueGroup;
        this.continueTopDivider = continueTopDivider;
        this.discountArea = discountArea;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.premiumArea = premiumArea;
        this.progress = progress;
        this.regularArea = regularArea;
        this.rvDiscounts = rvDiscounts;
        this.toolbar = toolbar;
        this.topArea = topArea;
        this.tvBreadcrumbs = tvBreadcrumbs;
        this.tvContinuePaymentDesc = tvContinuePaymentDesc;
        this.tvContinuePremiumDesc = tvContinuePremiumDesc;
        this.tvContinueTitle = tvContinueTitle;
        this.tvContinueTopDesc = tvContinueTopDesc;
    }

    /**
     * Get the root {@link ConstraintLayout} of the layout.
     *
     * @return The root {@link ConstraintLayout}.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, the one stored by the constructor.
        return rootView;
    }

    /**
     * Inflate a new layout without a parent and bind it.
     *
     * @param inflater {@link LayoutInflater} instance.
     * @return new {@link FragmentPublishAdvertBinding}.
     */
    @NonNull
    public static FragmentPublishAdvertBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the
        // layout_ attributes on the layout's root are ignored at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishAdvertBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the new layout
        // root that bind needs rather than the parent; the parent, when given, only supplies
        // matching layout params before the explicit addView below.
        final View view = inflater.inflate(R.layout.fragment_publish_advert, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind an inflated {@code fragment_publish_advert} layout to {@link FragmentPublishAdvertBinding}.
     *
     * @param rootView The root {@link View} of the inflated layout.
     * @return new {@link FragmentPublishAdvertBinding}.
     */
    @NonNull
    public static FragmentPublishAdvertBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view ID, reported when that view is missing
        int id;
        // Labeled block: each failed lookup breaks out to the throw below with id still set to the
        // view that was missing. Reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches.
            final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnPublishContinue;
            final Button btnPublishContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnPublishContinue == null) {
                break missingId;
            }

            id = R.id.continue_bottom_divider;
            final View continueBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (continueBottomDivider == null) {
                break missingId;
            }

            id = R.id.continueGroup;
            final Group continueGroup = ViewBindings.findChildViewById(rootView, id);
            if (continueGroup == null) {
                break missingId;
            }

            id = R.id.continue_top_divider;
            final View continueTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (continueTopDivider == null) {
                break missingId;
            }

            id = R.id.discountArea;
            final LinearLayoutCompat discountArea = ViewBindings.findChildViewById(rootView, id);
            if (discountArea == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            final Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            final Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.premiumArea;
            final View premiumAreaView = ViewBindings.findChildViewById(rootView, id);
            if (premiumAreaView == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind never receives null; any
            // failure inside it comes from that class, not from the missingId path here.
            final PublishPremiumLayoutBinding premiumArea = PublishPremiumLayoutBinding.bind(premiumAreaView);

            id = R.id.progress;
            final View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            final LayoutProgressBinding progress = LayoutProgressBinding.bind(progressView);

            id = R.id.regularArea;
            final View regularAreaView = ViewBindings.findChildViewById(rootView, id);
            if (regularAreaView == null) {
                break missingId;
            }
            final PublishRegularLayoutBinding regularArea = PublishRegularLayoutBinding.bind(regularAreaView);

            id = R.id.rvDiscounts;
            final RecyclerView rvDiscounts = ViewBindings.findChildViewById(rootView, id);
            if (rvDiscounts == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topArea;
            final View topAreaView = ViewBindings.findChildViewById(rootView, id);
            if (topAreaView == null) {
                break missingId;
            }
            final PublishTopLayoutBinding topArea = PublishTopLayoutBinding.bind(topAreaView);

            id = R.id.tvBreadcrumbs;
            final TextView tvBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
            if (tvBreadcrumbs == null) {
                break missingId;
            }

            id = R.id.tvContinuePaymentDesc;
            final TextView tvContinuePaymentDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvContinuePaymentDesc == null) {
                break missingId;
            }

            id = R.id.tvContinuePremiumDesc;
            final TextView tvContinuePremiumDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvContinuePremiumDesc == null) {
                break missingId;
            }

            id = R.id.tvContinueTitle;
            final TextView tvContinueTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueTitle == null) {
                break missingId;
            }

            id = R.id.tvContinueTopDesc;
            final TextView tvContinueTopDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueTopDesc == null) {
                break missingId;
            }

            // The cast is the last step, so a wrong root type is reported only after every child
            // was found.
            return new FragmentPublishAdvertBinding((ConstraintLayout) rootView, appBarLayout,
                    btnPublishContinue,
                    continueBottomDivider, continueGroup, continueTopDivider, discountArea,
                    guidelineLeft, guidelineRight,
                    premiumArea, progress, regularArea, rvDiscounts, toolbar, topArea,
                    tvBreadcrumbs, tvContinuePaymentDesc, tvContinuePremiumDesc,
                    tvContinueTitle, tvContinueTopDesc);
        }
        // Example: if toolbar is absent but all views before it were found, id equals R.id.toolbar
        // and the message ends with that ID's resource name. Only the first missing view is ever
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
