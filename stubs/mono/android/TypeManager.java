package mono.android;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the Mono for Android runtime's TypeManager, a host type that can't be had here.
 * No managed assembly exists, so activating a managed peer only logs it under "monodroid".
 */
public class TypeManager {
    public static void Activate(String managedType, String signature, Object instance, Object[] args) {
        Log.i(Runtime.TAG, "activate " + managedType + " (" + signature + ") for "
                + instance.getClass().getName() + " " + Arrays.deepToString(args));
    }
}
