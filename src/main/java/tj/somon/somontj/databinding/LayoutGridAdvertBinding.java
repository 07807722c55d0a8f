/*
 * Holds typed references to the views of the grid advert layout, so callers reach them without
 * repeated id lookups. A caller either calls inflate, which inflates R.layout.layout_grid_advert
 * and hands the new root to bind, or calls bind directly on a view tree it already holds. bind
 * looks up each child by id in a fixed order. It either builds the binding from all of them or
 * throws on the first one that is absent, so a returned binding has no null field. getRoot returns
 * the ConstraintLayout that bind was given.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

/**
 * Immutable once built: every field is final and is set only by the constructor. The constructor
 * does no checks of its own, so the non-null guarantee comes from bind or from a caller that
 * passes real views.
 */
public final class LayoutGridAdvertBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout; getRoot returns this same
     * instance.
     */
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
    public final SimpleDraweeView image;

    @NonNull
    public final ImageView imageIsViewed;

    @NonNull
    public final SimpleDraweeView imageLogo;

    @NonNull
    public final ImageView imageTypeLabel;

    /**
     * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
     * references, as one unit.
     */
    @NonNull
    public final Group inCreditGroup;

    @NonNull
    public final ImageView ivRatingStar;

    @NonNull
    public final ShapeableImageView labelBorder;

    /**
     * A ConstraintLayout Flow helper, which positions the views it references rather than holding
     * them as children.
     */
    @NonNull
    public final Flow priceBlock;

    @NonNull
    public final LinearLayout ratingBlock;

    /**
     * bind sets no adapter or layout manager on this list, so the caller must supply both before
     * it can show items.
     */
    @NonNull
    public final RecyclerView rvLabelList;

    @NonNull
    public final TextView socialProofBadge;

    @NonNull
    public final TextView textCreditRate;

    @NonNull
    public final TextView textInCredit;

    @NonNull
    public final TextView textPlace;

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

    public LayoutGridAdvertBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbFavorite,
            @NonNull ImageView emongoliaIcon, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull SimpleDraweeView image, @NonNull ImageView imageIsViewed, @NonNull SimpleDraweeView imageLogo,
            @NonNull ImageView imageTypeLabel, @NonNull Group inCreditGroup, @NonNull ImageView ivRatingStar,
            @NonNull ShapeableImageView labelBorder, @NonNull Flow priceBlock, @NonNull LinearLayout ratingBlock,
            @NonNull RecyclerView rvLabelList, @NonNull TextView socialProofBadge, @NonNull TextView textCreditRate,
            @NonNull TextView textInCredit, @NonNull TextView textPlace, @NonNull TextView tvOldPrice,
            @NonNull TextView tvPrice, @NonNull TextView tvRating, @NonNull TextView tvReviewsCount,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbFavorite = cbFavorite;
        this.emongoliaIcon = emongoliaIcon;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.image = image;
        this.imageIsViewed = imageIsViewed;
        this.imageLogo = imageLogo;
        this.imageTypeLabel = imageTypeLabel;
        this.inCreditGroup = inCreditGroup;
        this.ivRatingStar = ivRatingStar;
        this.labelBorder = labelBorder;
        this.priceBlock = priceBlock;
        this.ratingBlock = ratingBlock;
        this.rvLabelList = rvLabelList;
        this.socialProofBadge = socialProofBadge;
        this.textCreditRate = textCreditRate;
        this.textInCredit = textInCredit;
        this.textPlace = textPlace;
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

    @NonNull
    public static LayoutGridAdvertBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout's own root rather
        // than parent. parent still supplies the layout params and may be null here.
        View root = inflater.inflate(R.layout.layout_grid_advert, parent, false);
        // When attaching, parent must be non-null, because addView is called on it directly and a
        // null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the inflated root, not parent, keeps the child lookups and the ConstraintLayout
        // cast aimed at this layout's tree.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout with all 23 listed child ids somewhere beneath
     * it; anything less ends in an exception instead of a partial binding.
     */
    @NonNull
    public static LayoutGridAdvertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that, when a lookup fails, the break leaves id
            // holding that view's id for the error message.
            id = R.id.cbFavorite;
            // findChildViewById returns null instead of throwing when nothing under rootView has
            // the id, and the null checks depend on that. If a view with the id exists but has
            // another class, the cast of the generic result throws ClassCastException instead of
            // reaching the missing-view path.
            CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
            if (cbFavorite == null) {
                // Checks run in field order and stop at the first miss. For example, if cbFavorite
                // is present but emongoliaIcon is not, id ends as R.id.emongoliaIcon and the
                // remaining 21 views are never searched.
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

            id = com.appsflyer.R.id.image;
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageIsViewed;
            ImageView imageIsViewed = ViewBindings.findChildViewById(rootView, id);
            if (imageIsViewed == null) {
                break missingId;
            }

            id = R.id.imageLogo;
            SimpleDraweeView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.imageTypeLabel;
            ImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (imageTypeLabel == null) {
                break missingId;
            }

            id = R.id.inCreditGroup;
            Group inCreditGroup = ViewBindings.findChildViewById(rootView, id);
            if (inCreditGroup == null) {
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

            id = R.id.priceBlock;
            Flow priceBlock = ViewBindings.findChildViewById(rootView, id);
            if (priceBlock == null) {
                break missingId;
            }

            id = R.id.ratingBlock;
            LinearLayout ratingBlock = ViewBindings.findChildViewById(rootView, id);
            if (ratingBlock == null) {
                break missingId;
            }

            id = R.id.rvLabelList;
            RecyclerView rvLabelList = ViewBindings.findChildViewById(rootView, id);
            if (rvLabelList == null) {
                break missingId;
            }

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

            id = R.id.textPlace;
            TextView textPlace = ViewBindings.findChildViewById(rootView, id);
            if (textPlace == null) {
                break missingId;
            }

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

            // Reached only after all 23 lookups succeed. The cast still throws ClassCastException
            // if rootView is some other view type, even when every child was found.
            return new LayoutGridAdvertBinding((ConstraintLayout) rootView, cbFavorite, emongoliaIcon, guidelineLeft,
                    guidelineRight, image, imageIsViewed, imageLogo, imageTypeLabel, inCreditGroup, ivRatingStar,
                    labelBorder, priceBlock, ratingBlock, rvLabelList, socialProofBadge, textCreditRate, textInCredit,
                    textPlace, tvOldPrice, tvPrice, tvRating, tvReviewsCount, tvTitle);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // the id's name rather than a bare number. It throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only one id is reported even when several views are missing, because the block exits at
        // the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
