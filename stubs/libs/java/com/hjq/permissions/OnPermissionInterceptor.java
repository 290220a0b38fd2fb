// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the hook before the system prompt.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface OnPermissionInterceptor {

    /** Called for permissions not yet granted; by default asks the system straight away. */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                         OnPermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }
}
