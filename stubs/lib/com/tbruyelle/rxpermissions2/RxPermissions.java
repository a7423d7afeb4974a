// Stand-in for the RxPermissions library (not served by any registry here): asks Android for
// runtime permissions through a headless fragment and emits the results, called members only.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for permissions from an activity or a fragment. A granted permission answers at once;
 * otherwise the system dialog is shown and its answer is emitted.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One result for each permission asked for.
     */
    public Observable<Permission> request(String... permissions) {
        return ask(permissions).flatMapIterable(results -> results);
    }

    /**
     * One result for all the permissions asked for: granted only when every one is.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return ask(permissions).map(results -> {
            boolean granted = true;
            boolean rationale = false;
            StringBuilder names = new StringBuilder();
            for (Permission p : results) {
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    private Observable<List<Permission>> ask(String[] permissions) {
        boolean all = true;
        for (String permission : permissions) {
            all &= isGranted(permission);
        }
        if (all) {
            List<Permission> results = new ArrayList<>();
            for (String permission : permissions) {
                results.add(new Permission(permission, true, false));
            }
            return Observable.just(results);
        }
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment.ask(permissions);
    }

    /**
     * The headless fragment that holds the system request and hands its answer on.
     */
    public static class RequestFragment extends Fragment {

        private final PublishSubject<List<Permission>> answers = PublishSubject.create();
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer);

        Observable<List<Permission>> ask(String[] permissions) {
            return Observable.defer(() -> {
                launcher.launch(permissions);
                return answers.take(1);
            });
        }

        private void onAnswer(Map<String, Boolean> granted) {
            List<Permission> results = new ArrayList<>();
            for (Map.Entry<String, Boolean> e : granted.entrySet()) {
                results.add(new Permission(e.getKey(), Boolean.TRUE.equals(e.getValue()),
                        !Boolean.TRUE.equals(e.getValue()) && shouldShowRequestPermissionRationale(e.getKey())));
            }
            answers.onNext(results);
        }
    }
}
