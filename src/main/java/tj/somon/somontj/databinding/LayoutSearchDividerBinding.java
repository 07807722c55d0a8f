package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSearchDividerBinding implements ViewBinding {
    /**
     * rootView is neither final nor set here. getRoot returns whatever was last assigned, or null
     * until then.
     */
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
