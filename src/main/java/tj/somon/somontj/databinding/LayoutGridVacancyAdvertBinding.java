/*
 * Gives typed access to the views of the grid vacancy advert layout through a single static entry
 * point, bind. The caller must already hold an inflated view tree, because the class offers only
 * bind and no inflate. bind looks up 13 child views by id in field order, stops at the first that
 * is absent and throws with its resource name. Otherwise it builds a binding whose every field
 * refers to a found view, and getRoot hands back the same root, cast to ConstraintLayout.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syverix.bazaraki.R;

public final class LayoutGridVacancyAdvertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbFavorite;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView imageIsViewed;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final FrameLayout imageLogoArea;

    @NonNull
    public final SimpleDraweeView imagePlaceholder;

    @NonNull
    public final ImageView imageTypeLabel;

    /**
     * Typed as plain View, so any view class with this id passes the lookup, and only View methods
     * are available without a cast.
     */
    @NonNull
    public final View labelBorder;

    @NonNull
    public final TextView textPlace;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns each reference with no null checks. The fields are non-null only when the caller
     * passes real views, as bind does after checking every lookup.
     */
    public LayoutGridVacancyAdvertBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbFavorite,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView imageIsViewed,
            @NonNull ImageView imageLogo, @NonNull FrameLayout imageLogoArea,
            @NonNull SimpleDraweeView imagePlaceholder, @NonNull ImageView imageTypeLabel, @NonNull View labelBorder,
            @NonNull TextView textPlace, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbFavorite = cbFavorite;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageIsViewed = imageIsViewed;
        this.imageLogo = imageLogo;
        this.imageLogoArea = imageLogoArea;
        this.imagePlaceholder = imagePlaceholder;
        this.imageTypeLabel = imageTypeLabel;
        this.labelBorder = labelBorder;
        this.textPlace = textPlace;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a ConstraintLayout with all 13 listed ids beneath it. The result is
     * either a fully filled binding or an exception, never a partial binding.
     */
    @NonNull
    public static LayoutGridVacancyAdvertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a break leaves id holding the id that
            // failed. For example, if cbFavorite and both guidelines are found but imageIsViewed
            // is not, id is R.id.imageIsViewed and the later nine lookups are skipped.
            id = R.id.cbFavorite;
            // A null result means no view under rootView carries the id. A view that has the id
            // but the wrong class makes the implicit cast throw ClassCastException instead.
            CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
            if (cbFavorite == null) {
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

            id = R.id.imageIsViewed;
            ImageView imageIsViewed = ViewBindings.findChildViewById(rootView, id);
            if (imageIsViewed == null) {
                break missingId;
            }

            id = R.id.imageLogo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.imageLogoArea;
            FrameLayout imageLogoArea = ViewBindings.findChildViewById(rootView, id);
            if (imageLogoArea == null) {
                break missingId;
            }

            id = R.id.imagePlaceholder;
            SimpleDraweeView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (imagePlaceholder == null) {
                break missingId;
            }

            id = R.id.imageTypeLabel;
            ImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (imageTypeLabel == null) {
                break missingId;
            }

            id = R.id.labelBorder;
            View labelBorder = ViewBindings.findChildViewById(rootView, id);
            if (labelBorder == null) {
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 13 lookups succeed. The root cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new LayoutGridVacancyAdvertBinding((ConstraintLayout) rootView, cbFavorite, guidelineLeft,
                    guidelineRight, imageIsViewed, imageLogo, imageLogoArea, imagePlaceholder, imageTypeLabel,
                    labelBorder, textPlace, tvOldPrice, tvPrice, tvTitle);
        }
        // Resolves the failing id to its package:type/entry name for the message. This call throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the block exits at the first failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
