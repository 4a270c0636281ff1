/*
 * Runs once per process: after the base setup it builds a Funadventure from the application and
 * keeps no reference to it.
 */
package org.cocos2dx.cpp;

import android.app.Application;

/**
 * The application named by the manifest. It starts the app-open ad manager, which follows the
 * activities and the process lifecycle from then on.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new Funadventure(this);
    }
}
