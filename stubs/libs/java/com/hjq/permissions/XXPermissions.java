// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the request builder and the
// settings screens, on the platform's permission checks.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getContext(), fragment);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        for (String p : permissions) {
            permission(p);
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = fragment != null ? fragment.getActivity() : findActivity(context);
        boolean allGranted = true;
        // Each permission is tested with checkSelfPermission alone. XXPermissions itself tests
        // special permissions such as MANAGE_EXTERNAL_STORAGE and REQUEST_INSTALL_PACKAGES through
        // their own platform calls, and sends the user to their settings screens instead of the
        // system prompt.
        for (String p : permissions) {
            allGranted &= context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted || activity == null) {
            PermissionFragment.dispatch(activity != null ? activity : context, permissions, null, callback);
            return;
        }
        OnPermissionInterceptor i = interceptor != null ? interceptor : new OnPermissionInterceptor() { };
        i.launchPermissionRequest(activity, new ArrayList<>(permissions), callback);
    }

    public static void startPermissionActivity(Context context, String permission) {
        startPermissionActivity(context, Collections.singletonList(permission));
    }

    /** Opens the screen where the user can grant the permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        if (permissions.size() == 1 && Permission.MANAGE_EXTERNAL_STORAGE.equals(permissions.get(0))) {
            action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        } else if (permissions.size() == 1 && Permission.REQUEST_INSTALL_PACKAGES.equals(permissions.get(0))) {
            action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
        }
        Intent intent = new Intent(action, pkg);
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg)
                    .addFlags(intent.getFlags()));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
