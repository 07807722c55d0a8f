/*
 * Holds typed references to the views of the fragment_verify_delete_code layout: a square PIN
 * field, an included progress layout, three text views and a toolbar. inflate creates the layout
 * and passes it to bind. bind looks up each child by id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;
import com.poovam.pinedittextfield.SquarePinField;

/**
 * A ViewBinding for the layout fragment_verify_delete_code.xml.
 */
public final class FragmentVerifyDeleteCodeBinding implements ViewBinding {
    /**
     * Root view of the layout, returned by getRoot; bind only builds holders whose root is a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final SquarePinField pinCode;

    @NonNull
    public final LayoutProgressBinding progress;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textResendTimer;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Stores the views as given without checks, so a caller other than bind must pass views that
     * exist.
     */
    public FragmentVerifyDeleteCodeBinding(ConstraintLayout rootView, SquarePinField pinCode,
                                           LayoutProgressBinding progress, TextView textError, TextView textResendTimer, TextView textTitle,
                                           MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.pinCode = pinCode;
        this.progress = progress;
        this.textError = textError;
        this.textResendTimer = textResendTimer;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyDeleteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflates without attaching, so layout params still come from parent, then adds the view
        // itself only when asked. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_verify_delete_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyDeleteCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the missing view for the message below.
        missingId: {
            id = R.id.pinCode;
            SquarePinField pinCode = ViewBindings.findChildViewById(rootView, id);
            if (pinCode == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The progress view is wrapped in its own binding, which can throw if a view inside it
            // is missing, before textError and the remaining views are looked up.
            LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.textResendTimer;
            TextView textResendTimer = ViewBindings.findChildViewById(rootView, id);
            if (textResendTimer == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root fails this cast with
            // ClassCastException.
            return new FragmentVerifyDeleteCodeBinding((ConstraintLayout) rootView, pinCode, binding_progress,
                    textError, textResendTimer, textTitle, toolbar);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
