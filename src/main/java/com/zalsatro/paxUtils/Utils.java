package com.zalsatro.paxUtils;

import java.lang.reflect.Method;

/**
 * Reaches android.os.SystemProperties, which the public SDK hides, by reflection.
 */
public class Utils {

    private static Method systemProperties(String name, Class<?>... types) throws Exception {
        return Class.forName("android.os.SystemProperties").getMethod(name, types);
    }

    public static void setSystemProperty(String key, String value) {
        try {
            systemProperties("set", String.class, String.class).invoke(null, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns def when the property is unset, not a number, or can't be read.
     */
    public static int getSystemProperty(String key, int def) {
        try {
            return (Integer) systemProperties("getInt", String.class, int.class).invoke(null, key, def);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }
}
