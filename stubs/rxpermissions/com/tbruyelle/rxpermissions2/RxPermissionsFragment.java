// Part of the RxPermissions 2 stand-in (com.tbruyelle.rxpermissions2), written for this project.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Headless fragment that makes the permission requests and hands each result to its subject.
 * Requests made before it is created wait for onCreate.
 */
public class RxPermissionsFragment extends Fragment {

    private final List<Object[]> waiting = new ArrayList<>();
    private final Map<Integer, ReplaySubject<Boolean>> pending = new LinkedHashMap<>();
    private int nextCode = 1;

    /**
     * One Boolean is emitted for all the permissions together, unlike the library's fragment,
     * which keeps a subject for each permission and reports each one separately.
     */
    Observable<Boolean> request(@NonNull String[] permissions) {
        ReplaySubject<Boolean> subject = ReplaySubject.create();
        if (isAdded()) ask(permissions, subject);
        else waiting.add(new Object[]{permissions, subject});
        return subject;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Object[] request : waiting) ask((String[]) request[0], (ReplaySubject<Boolean>) request[1]);
        waiting.clear();
    }

    @SuppressWarnings("deprecation")
    private void ask(String[] permissions, ReplaySubject<Boolean> subject) {
        int code = nextCode++ & 0xff;
        pending.put(code, subject);
        requestPermissions(permissions, code);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ReplaySubject<Boolean> subject = pending.remove(requestCode);
        if (subject == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        subject.onNext(granted);
        subject.onComplete();
    }
}
