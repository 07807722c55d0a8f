/*
 * Binds the income block layout: a FrameLayout root holding a shimmer container, a constraint
 * group, and the icon and text views. bind looks each view up in a fixed order and either builds
 * the holder or throws, naming the first missing id. The class has no inflate method, so the
 * caller supplies an already inflated root.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syverix.bazaraki.R;

public final class LayoutIncomeBlockBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout containerShimmer;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView textIncome;

    @NonNull
    public final TextView tvDescription;

    public LayoutIncomeBlockBinding(@NonNull FrameLayout rootView,
            @NonNull ShimmerFrameLayout containerShimmer, @NonNull Group contentGroup,
            @NonNull ImageView icon, @NonNull TextView textIncome, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.containerShimmer = containerShimmer;
        this.contentGroup = contentGroup;
        this.icon = icon;
        this.textIncome = textIncome;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIncomeBlockBinding bind(@NonNull View rootView) {
        int id;
        // The order of checks decides which id is reported: if both textIncome and tvDescription
        // are missing, the message names textIncome.
        missingId: {
            id = R.id.containerShimmer;
            ShimmerFrameLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
            if (containerShimmer == null) {
                break missingId;
            }

            id = R.id.contentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            // The icon id comes from the com.appsflyer R class rather than the app's own, so the
            // layout must use that same id for this lookup to find the view.
            id = com.appsflyer.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.textIncome;
            TextView textIncome = ViewBindings.findChildViewById(rootView, id);
            if (textIncome == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout; any other root type fails with a ClassCastException
            // before the holder is built.
            return new LayoutIncomeBlockBinding((FrameLayout) rootView, containerShimmer,
                    contentGroup, icon, textIncome, tvDescription);
        }
        // getResourceName gives the id in package:type/entry form, which makes the message name
        // the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
