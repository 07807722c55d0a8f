/*
 * Holds every view of one advert row in the line listing layout: images with a pager indicator,
 * labels, price and credit lines, rating, place, title, and two nested blocks bound through their
 * own binding classes. inflate always inflates detached, then optionally adds the root to the
 * parent, and both paths end in bind. bind looks up the twenty-six children in a fixed order and
 * hands the two included layouts to their own bind methods. It either returns a complete holder or
 * throws, naming the first id it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LayoutLineAdvertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbFavorite;

    @NonNull
    public final ImageView emongoliaIcon;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView imageTypeLabel;

    @NonNull
    public final LinearLayout inCreditArea;

    @NonNull
    public final ImageView ivRatingStar;

    @NonNull
    public final ShapeableImageView labelBorder;

    /**
     * This is a binding for the included top block, not a view; its root is the view found under
     * the listing_item_top_block id.
     */
    @NonNull
    public final ListingItemTopBlockBinding listingItemTopBlock;

    /**
     * A ConstraintLayout Flow helper; it is a view with an id, so it is looked up like the other
     * children.
     */
    @NonNull
    public final Flow priceBlock;

    @NonNull
    public final LinearLayout ratingBlock;

    @NonNull
    public final RecyclerView rvFeatureAttributes;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final ScrollingPagerIndicator rvIndicator;

    @NonNull
    public final RecyclerView rvLabelList;

    @NonNull
    public final TextView socialProofBadge;

    @NonNull
    public final TextView textCreditRate;

    @NonNull
    public final TextView textInCredit;

    @NonNull
    public final TextView textIsViewed;

    @NonNull
    public final TextView textPlace;

    /**
     * This is a binding for the included top actions layout, built by ListingTopActionBinding.bind
     * on the view with the topActions id.
     */
    @NonNull
    public final ListingTopActionBinding topActions;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvReviewsCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Every argument is stored as is, and the constructor performs no lookups or checks, so bind
     * is the path that null-checks each reference first.
     */
    public LayoutLineAdvertBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbFavorite,
            @NonNull ImageView emongoliaIcon, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull ImageView imageTypeLabel,
            @NonNull LinearLayout inCreditArea, @NonNull ImageView ivRatingStar,
            @NonNull ShapeableImageView labelBorder,
            @NonNull ListingItemTopBlockBinding listingItemTopBlock, @NonNull Flow priceBlock,
            @NonNull LinearLayout ratingBlock, @NonNull RecyclerView rvFeatureAttributes,
            @NonNull RecyclerView rvImages, @NonNull ScrollingPagerIndicator rvIndicator,
            @NonNull RecyclerView rvLabelList, @NonNull TextView socialProofBadge,
            @NonNull TextView textCreditRate, @NonNull TextView textInCredit,
            @NonNull TextView textIsViewed, @NonNull TextView textPlace,
            @NonNull ListingTopActionBinding topActions, @NonNull TextView tvOldPrice,
            @NonNull TextView tvPrice, @NonNull TextView tvRating, @NonNull TextView tvReviewsCount,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbFavorite = cbFavorite;
        this.emongoliaIcon = emongoliaIcon;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageTypeLabel = imageTypeLabel;
        this.inCreditArea = inCreditArea;
        this.ivRatingStar = ivRatingStar;
        this.labelBorder = labelBorder;
        this.listingItemTopBlock = listingItemTopBlock;
        this.priceBlock = priceBlock;
        this.ratingBlock = ratingBlock;
        this.rvFeatureAttributes = rvFeatureAttributes;
        this.rvImages = rvImages;
        this.rvIndicator = rvIndicator;
        this.rvLabelList = rvLabelList;
        this.socialProofBadge = socialProofBadge;
        this.textCreditRate = textCreditRate;
        this.textInCredit = textInCredit;
        this.textIsViewed = textIsViewed;
        this.textPlace = textPlace;
        this.topActions = topActions;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvRating = tvRating;
        this.tvReviewsCount = tvReviewsCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload here, so callers always choose a parent and the attach
     * flag.
     */
    @NonNull
    public static LayoutLineAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root, which
        // bind expects; a given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_line_advert, parent, false);
        // parent is dereferenced here, so passing attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both attach paths end in bind, so a missing view fails inflation the same way as a
        // direct bind call.
        return bind(root);
    }

    /**
     * bind can also be called directly on a root inflated elsewhere, as long as that root is this
     * layout's ConstraintLayout.
     */
    @NonNull
    public static LayoutLineAdvertBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup, so breaking out of this block leaves id on
        // the failed view. For example, if textPlace and tvTitle are both absent, only textPlace
        // is reported because it is checked first.
        missingId: {
            id = R.id.cbFavorite;
            CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
            if (cbFavorite == null) {
                break missingId;
            }

            id = R.id.emongoliaIcon;
            ImageView emongoliaIcon = ViewBindings.findChildViewById(rootView, id);
            if (emongoliaIcon == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.imageTypeLabel;
            ImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (imageTypeLabel == null) {
                break missingId;
            }

            id = R.id.inCreditArea;
            LinearLayout inCreditArea = ViewBindings.findChildViewById(rootView, id);
            if (inCreditArea == null) {
                break missingId;
            }

            id = R.id.ivRatingStar;
            ImageView ivRatingStar = ViewBindings.findChildViewById(rootView, id);
            if (ivRatingStar == null) {
                break missingId;
            }

            id = R.id.labelBorder;
            ShapeableImageView labelBorder = ViewBindings.findChildViewById(rootView, id);
            if (labelBorder == null) {
                break missingId;
            }

            // The included layout is first found as a plain View and bound only after the null
            // check, so a missing include is reported under this id.
            id = R.id.listing_item_top_block;
            View listingItemTopBlock = ViewBindings.findChildViewById(rootView, id);
            if (listingItemTopBlock == null) {
                break missingId;
            }
            // The included root is handed to its own binding class, and the holder keeps that
            // binding rather than the view.
            ListingItemTopBlockBinding binding_listingItemTopBlock = ListingItemTopBlockBinding.bind(listingItemTopBlock);

            id = R.id.priceBlock;
            // findChildViewById returns a generic type inferred from the assignment, so the Flow
            // helper is typed the same way as any other child.
            Flow priceBlock = ViewBindings.findChildViewById(rootView, id);
            if (priceBlock == null) {
                break missingId;
            }

            id = R.id.ratingBlock;
            LinearLayout ratingBlock = ViewBindings.findChildViewById(rootView, id);
            if (ratingBlock == null) {
                break missingId;
            }

            id = R.id.rvFeatureAttributes;
            RecyclerView rvFeatureAttributes = ViewBindings.findChildViewById(rootView, id);
            if (rvFeatureAttributes == null) {
                break missingId;
            }

            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.rvIndicator;
            // The indicator's declared type comes from a separate library, but the lookup and null
            // check are the same as for the built-in views.
            ScrollingPagerIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rvIndicator == null) {
                break missingId;
            }

            id = R.id.rvLabelList;
            RecyclerView rvLabelList = ViewBindings.findChildViewById(rootView, id);
            if (rvLabelList == null) {
                break missingId;
            }

            // The layout id is social_proof_badge while the field is socialProofBadge; renaming
            // the id means changing this lookup to match.
            id = R.id.social_proof_badge;
            TextView socialProofBadge = ViewBindings.findChildViewById(rootView, id);
            if (socialProofBadge == null) {
                break missingId;
            }

            id = R.id.textCreditRate;
            TextView textCreditRate = ViewBindings.findChildViewById(rootView, id);
            if (textCreditRate == null) {
                break missingId;
            }

            id = R.id.textInCredit;
            TextView textInCredit = ViewBindings.findChildViewById(rootView, id);
            if (textInCredit == null) {
                break missingId;
            }

            id = R.id.textIsViewed;
            TextView textIsViewed = ViewBindings.findChildViewById(rootView, id);
            if (textIsViewed == null) {
                break missingId;
            }

            id = R.id.textPlace;
            TextView textPlace = ViewBindings.findChildViewById(rootView, id);
            if (textPlace == null) {
                break missingId;
            }

            id = R.id.topActions;
            View topActions = ViewBindings.findChildViewById(rootView, id);
            if (topActions == null) {
                break missingId;
            }
            // Same pattern as the top block: the topActions view is null-checked here and then
            // bound by its own class.
            ListingTopActionBinding binding_topActions = ListingTopActionBinding.bind(topActions);

            id = R.id.tvOldPrice;
            TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvRating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tvReviewsCount;
            TextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewsCount == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups succeed. The root is cast to
            // ConstraintLayout, so a different root type fails with a ClassCastException.
            return new LayoutLineAdvertBinding((ConstraintLayout) rootView, cbFavorite,
                    emongoliaIcon, guidelineLeft, guidelineRight, imageTypeLabel, inCreditArea,
                    ivRatingStar, labelBorder, binding_listingItemTopBlock, priceBlock, ratingBlock,
                    rvFeatureAttributes, rvImages, rvIndicator, rvLabelList, socialProofBadge,
                    textCreditRate, textInCredit, textIsViewed, textPlace, binding_topActions,
                    tvOldPrice, tvPrice, tvRating, tvReviewsCount, tvTitle);
        }
        // getResourceName converts the failed id to its package:type/entry name, and the error is
        // raised as a NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
