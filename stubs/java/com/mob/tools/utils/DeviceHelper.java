// Stand-in for MobTools (com.mob.tools.utils), not available to this build:
// only the member this app calls.
package com.mob.tools.utils;

import android.app.Application;

public class DeviceHelper {

    /** Returns the running Application, from ActivityThread.currentApplication(). */
    public static Application getApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
