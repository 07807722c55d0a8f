/*
 * Holds the title, value and guideline views of one IMEI info-field row under a ConstraintLayout
 * root. bind fails fast when any of these views is missing.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutImeiInfoFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textValue;

    public LayoutImeiInfoFieldBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull TextView textTitle, @NonNull TextView textValue) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImeiInfoFieldBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break out of this labeled block leaves id
        // naming the first view not found, in the order guideline, textTitle, textValue.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textValue;
            TextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            // The root itself is cast, not searched, so binding a root of another type fails with
            // a ClassCastException.
            return new LayoutImeiInfoFieldBinding((ConstraintLayout) rootView, guideline, textTitle, textValue);
        }
        // The numeric id is turned into its resource name so the exception message says which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
