/*
 * Application subclass holding one process-wide static flag, which stays false until
 * setFragmentOpen changes it; onCreate adds nothing to the superclass.
 */
package com.pelvora.milagro.Common;

import android.app.Application;

public class FagmentPageOpen extends Application {

    private static boolean sIsFragmentOpen;

    public static boolean isFragmentOpen() {
        return sIsFragmentOpen;
    }

    public static void setFragmentOpen(boolean isFragmentOpen) {
        sIsFragmentOpen = isFragmentOpen;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
