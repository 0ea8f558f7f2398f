package com.beldetia.livevideochat;

import android.app.Application;

/**
 * The application. Constant's preference helpers and getDeviceId reach the running instance
 * through getInstance, so they need no context.
 */
public class EmoApplication extends Application {

    private static EmoApplication instance;

    public static EmoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
