// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), written for this project from its callers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions and reports, once per subscription, whether all were granted.
 * Permissions already held give true at once; otherwise a headless fragment added to the
 * activity shows the system dialog.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private RxPermissionsFragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    public Observable<Boolean> request(@NonNull final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return granted ? Observable.just(true) : fragment().request(permissions);
        });
    }

    private RxPermissionsFragment fragment() {
        if (fragment != null) return fragment;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment added = fragmentManager.findFragmentByTag(TAG);
        if (added instanceof RxPermissionsFragment) return fragment = (RxPermissionsFragment) added;
        fragment = new RxPermissionsFragment();
        // Not commitNow: this may be called from a lifecycle callback while transactions run.
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        return fragment;
    }
}
