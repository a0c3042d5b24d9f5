/*
 * Stand-in for Huawei's HMS push, which no reachable registry serves: keeps the auto-init and
 * push switches per process and talks to no server.
 */
package com.huawei.hms.push;

import android.content.Context;

public final class HmsMessaging {

    private static HmsMessaging instance;
    private boolean autoInitEnabled;
    private boolean pushOn;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public void turnOnPush() {
        pushOn = true;
    }

    public void turnOffPush() {
        pushOn = false;
    }
}
