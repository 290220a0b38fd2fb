package com.umeng.commonsdk.listener;

/** Stand-in (Umeng): receives the device's OAID, or null when there is none. */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
