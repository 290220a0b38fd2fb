package com.just.agentweb;

import android.content.Context;

import java.io.File;

/** Stand-in (AgentWeb): clears the WebView's files in the app's cache folder. */
public class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "WebView"));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
