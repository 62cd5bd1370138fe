package com.meltara.quickpush;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the instance and its context for the helpers that have no other context
 * at hand.
 */
public class App extends Application {

    public static App instance;

    public static Context context;

    public static App getInstance() {
        return instance;
    }

    public static App get() {
        return instance;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }
}
