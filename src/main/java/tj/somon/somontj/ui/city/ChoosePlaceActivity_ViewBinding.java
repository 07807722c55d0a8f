/*
 * Connects a ChoosePlaceActivity to the views of its layout and later undoes that link. The
 * constructor finds the continue button, place list, toolbar, filter search view and progress bar
 * under a source view. It writes each one into the activity's field and sends debounced clicks on
 * the button to proceedSelection. unbind may run only once: it nulls those fields, removes the
 * click listener and releases the activity.
 */
package tj.somon.somontj.ui.city;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tj.somon.somontj.R;

public class ChoosePlaceActivity_ViewBinding implements Unbinder {
    private ChoosePlaceActivity target;

    private View viewBtnContinue;

    public ChoosePlaceActivity_ViewBinding(ChoosePlaceActivity target) {
        // Searches from the window's decor view, so the activity's layout has to be set before
        // this runs, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ChoosePlaceActivity_ViewBinding(final ChoosePlaceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'mBtnContinue' and method 'proceedSelection'");
        target.mBtnContinue = Utils.castView(view, R.id.btnContinue, "field 'mBtnContinue'", Button.class);
        viewBtnContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.proceedSelection();
            }
        });
        target.mRvPlaces = Utils.findRequiredViewAsType(source, R.id.rvCities, "field 'mRvPlaces'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSvFilter = Utils.findRequiredViewAsType(source, R.id.svFilter, "field 'mSvFilter'", SearchView.class);
        target.mProgressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    }

    @Override
    public void unbind() {
        ChoosePlaceActivity target = this.target;
        // A second call to unbind ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnContinue = null;
        target.mRvPlaces = null;
        target.mToolbar = null;
        target.mSvFilter = null;
        target.mProgressBar = null;

        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
    }
}
