/*
 * Binds the five child views of the location hint dialog layout into one object. bind finds each
 * view by id in field order, throws with the resource name of the first one missing, and otherwise
 * wraps rootView, cast to ConstraintLayout, together with the found views. The constructor stores
 * references without checks, so the guarantee of non-null fields comes from bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutHintDialogLocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView hintArrow;

    @NonNull
    public final TextView hintDesc;

    @NonNull
    public final ImageView hintImg;

    @NonNull
    public final TextView hintTitle;

    public LayoutHintDialogLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull ImageView hintArrow, @NonNull TextView hintDesc, @NonNull ImageView hintImg,
            @NonNull TextView hintTitle) {
        this.rootView = rootView;
        this.close = close;
        this.hintArrow = hintArrow;
        this.hintDesc = hintDesc;
        this.hintImg = hintImg;
        this.hintTitle = hintTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout holding all five ids; otherwise the call ends in an
     * exception rather than a partial binding.
     */
    @NonNull
    public static LayoutHintDialogLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the failing view. For
            // example, if close is present but hintArrow is missing, id is R.id.hintArrow.
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.hintArrow;
            ImageView hintArrow = ViewBindings.findChildViewById(rootView, id);
            if (hintArrow == null) {
                break missingId;
            }

            id = R.id.hintDesc;
            TextView hintDesc = ViewBindings.findChildViewById(rootView, id);
            if (hintDesc == null) {
                break missingId;
            }

            id = R.id.hintImg;
            ImageView hintImg = ViewBindings.findChildViewById(rootView, id);
            if (hintImg == null) {
                break missingId;
            }

            id = R.id.hintTitle;
            TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
            if (hintTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all five children were found.
            return new LayoutHintDialogLocationBinding((ConstraintLayout) rootView, close, hintArrow, hintDesc,
                    hintImg, hintTitle);
        }
        // getResourceName yields the id's package:type/entry name for the message and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
