// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: asks the platform for
// runtime permissions through the activity's result registry and reports granted / denied / never ask again.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionFragment {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private PermissionFragment() {
    }

    public static void launch(Activity activity, List<String> permissions,
                              OnPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> all = new ArrayList<>(permissions);
        // An activity that is not a ComponentActivity gets no system prompt in this stub, and its
        // current grant state is reported as the answer. XXPermissions itself asks through a
        // fragment it adds to any activity.
        if (!(activity instanceof ComponentActivity)) {
            dispatch(activity, all, null, callback);
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "com.hjq.permissions#" + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    dispatch(activity, all, result, callback);
                });
        launcher[0].launch(all.toArray(new String[0]));
    }

    static void dispatch(Context context, List<String> all, Map<String, Boolean> result,
                         OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : all) {
            Boolean answer = result == null ? null : result.get(p);
            boolean ok = answer != null ? answer
                    : context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(p);
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean never = false;
        for (String p : denied) {
            never |= context instanceof Activity && !((Activity) context).shouldShowRequestPermissionRationale(p);
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }
}
