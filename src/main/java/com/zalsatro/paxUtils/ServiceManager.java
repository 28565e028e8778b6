package com.zalsatro.paxUtils;

import android.os.IBinder;

/**
 * Reaches android.os.ServiceManager, which the public SDK hides, by reflection.
 */
public class ServiceManager {

    /**
     * Returns the binder registered under name, or null when there is none or the lookup fails.
     */
    public static IBinder getService(String name) {
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            return (IBinder) serviceManager.getMethod("getService", String.class).invoke(null, name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
