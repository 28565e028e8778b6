/*
 * Builds and sends the intents that announce a scanner setting change. A settings intent carries
 * the key and its value under one extra, and the value's type follows the overload chosen. A
 * symbology intent carries the symbol and an int value. One shared instance with no fields serves
 * all callers, and each call broadcasts through the context it is given.
 */
package com.zalsatro.paxUtils;

import android.content.Context;
import android.content.Intent;

/**
 * Announces settings changes to the scanner service by broadcast. Each broadcast carries the key
 * (or symbol) and its new value.
 */
public class ScanTool {

    public static final String ACTION_NOTIFY = "com.pax.scanner.settings.changed";
    public static final String ACTION_SYMBOLOGY = "com.pax.scanner.symbology.changed";
    public static final String EXTRA_KEY = "key";
    public static final String EXTRA_SYMBOL = "symbol";
    public static final String EXTRA_VALUE = "value";

    /**
     * Created eagerly with the class, and it holds no fields, so callers share it freely.
     */
    private static final ScanTool mInstance = new ScanTool();

    public static ScanTool getInstance() {
        return mInstance;
    }

    /**
     * Each call builds a fresh intent, so extras from one broadcast never carry into the next.
     */
    private Intent notifyIntent(String key) {
        return new Intent(ACTION_NOTIFY).putExtra(EXTRA_KEY, key);
    }

    public void sendNotifyBroadcast(Context context, String key, boolean value) {
        context.sendBroadcast(notifyIntent(key).putExtra(EXTRA_VALUE, value));
    }

    public void sendNotifyBroadcast(Context context, String key, int value) {
        context.sendBroadcast(notifyIntent(key).putExtra(EXTRA_VALUE, value));
    }

    /**
     * A receiver must read the value with the getter of the matching type; for example, a float
     * put here reads as the default through getIntExtra.
     */
    public void sendNotifyBroadcast(Context context, String key, float value) {
        context.sendBroadcast(notifyIntent(key).putExtra(EXTRA_VALUE, value));
    }

    public void sendNotifyBroadcast(Context context, String key, String value) {
        context.sendBroadcast(notifyIntent(key).putExtra(EXTRA_VALUE, value));
    }

    public void sendSymbologyBroadcast(Context context, String symbol, int value) {
        context.sendBroadcast(new Intent(ACTION_SYMBOLOGY).putExtra(EXTRA_SYMBOL, symbol).putExtra(EXTRA_VALUE, value));
    }
}
