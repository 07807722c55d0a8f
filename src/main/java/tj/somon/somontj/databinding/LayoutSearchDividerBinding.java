/*
 * Wraps a single divider view with no children and no bind or inflate method, so the caller must
 * supply the already-created view to the constructor.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSearchDividerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public LayoutSearchDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
