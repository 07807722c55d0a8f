/*
 * Binds a BaseAdFragment to its layout. The constructor looks up the loader view and sends
 * debounced clicks on the next-action button to onNextBtnClick. unbind later clears both, so the
 * fragment stops referencing those views.
 */
package tj.somon.somontj.presentation.createadvert.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.syverix.bazaraki.R;

public class BaseAdFragment_ViewBinding implements Unbinder {
    private BaseAdFragment target;

    private View btnNextActionView;

    public BaseAdFragment_ViewBinding(final BaseAdFragment target, View source) {
        this.target = target;

        target.progressLoader = source.findViewById(R.id.loader);
        View view;
        view = source.findViewById(R.id.btnNextAction);
        // The next-action button is optional: if the layout lacks it, no listener is set and
        // unbind skips it.
        if (view != null) {
            btnNextActionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onNextBtnClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        BaseAdFragment target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLoader = null;

        if (btnNextActionView != null) {
            btnNextActionView.setOnClickListener(null);
            btnNextActionView = null;
        }
    }
}
