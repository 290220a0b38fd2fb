package com.altemex.cloud;

public final class R {
    private R() {
        // Never instantiated in Android
    }
}
