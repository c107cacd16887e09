/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), which no served repository holds:
 * it asks nothing and reports each permission as granted exactly when the platform (under
 * Robolectric, the shadow application) already grants it. Only the members the app calls;
 * the Observable is RxJava 2's, the served one.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission per name, in the order asked. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> result = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
            result.add(new Permission(name, granted));
        }
        return Observable.fromIterable(result);
    }
}
