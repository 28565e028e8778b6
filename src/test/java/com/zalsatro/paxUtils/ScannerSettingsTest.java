/*
 * Checks the scanner-settings library under Robolectric. It covers the process-wide
 * ScannerPreference store and the import of a custom preference file, which happens once per
 * version. It also covers V1's setters that store and broadcast, its mirroring into system
 * properties, and V2 with and without its binder service. Each test starts from clearStores.
 * lastBroadcast reads the newest intent, and assertDefaults compares every plain getter with its
 * default.
 */
package com.zalsatro.paxUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemProperties;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import scannerservice.ScannerSettingsService;

/**
 * ScannerPreference is one store per process, and it outlives each test: every test starts from a
 * cleared store and an empty custom file.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerSettingsTest {
    /**
     * The system property into which V1 mirrors the receive mode.
     */
    private static final String SCAN_MODE = "persist.system.scan.mode";
    private Application app;

    @Before
    public void clearStores() {
        app = RuntimeEnvironment.getApplication();
        // clear is static and acts on the store that getInstance opens, so this call makes sure
        // there is a store to clear.
        ScannerPreference.getInstance(app);
        ScannerPreference.clear();
        // commit writes synchronously, so the file is empty on disk before a test's model reads
        // it.
        custom().edit().clear().commit();
    }

    /** The custom file that initCustomPreference reads. */
    private SharedPreferences custom() {
        // The File overload opens this exact path rather than a name under the app's preferences
        // directory.
        return app.getSharedPreferences(new File("/cache/data/public/custom_sharedpres_scanner.xml"), Context.MODE_PRIVATE);
    }

    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    private Intent lastBroadcast() {
        // Throws when nothing has been broadcast, so callers use it only after a setter that sends
        // one.
        return broadcasts().get(broadcasts().size() - 1);
    }

    private static void assertDefaults(IScannerSettings settings) {
        assertTrue(settings.getLeftKeyEnabled() && settings.getRightKeyEnabled() && settings.getSoundEnabled());
        assertTrue(settings.getDecodeAimEnabled() && settings.getDecodeLightEnabled());
        assertFalse(settings.getVibrateEnabled() || settings.getSportLightEnabled() || settings.getPowerSaveMode());
        assertFalse(settings.getPrefixSeparatorEnabled() || settings.getSuffixSeparatorEnabled());
        // The six int defaults are each 0, so their sum is checked against 0.
        assertEquals(0, settings.getReceiveMode() + settings.getScanMode() + settings.getScanTimeInterval()
                + settings.getBarcodeSeparator() + settings.getTruncatureLeftChars() + settings.getTruncatureRightChars());
        assertEquals(5f, settings.getDecodeTimeout(), 0);
        assertEquals(3, settings.getBrightnessLevel());
        // Both separators default to empty, so their concatenation is empty.
        assertEquals("", settings.getPrefixSeparator() + settings.getSuffixSeparator());
    }

    @Test
    public void preferenceIsOneStoreWithSymbolsFirstSignInAndClear() {
        ScannerPreference pre = ScannerPreference.getInstance(app);
        // A ContextWrapper around the same app still yields the same instance.
        assertSame(pre, ScannerPreference.getInstance(new ContextWrapper(app)));
        assertTrue(pre.getFirstSignIn());
        assertEquals(-1, pre.getSymbolValue("qr_code"));
        pre.setFirstSignIn(false);
        pre.setSymbolValue("qr_code", 1);
        pre.setBrightnessLevel(5);
        assertFalse(pre.getFirstSignIn());
        assertEquals(1, pre.getSymbolValue("qr_code"));
        assertEquals(5, pre.getBrightnessLevel());
        // clear resets every value: first sign-in back to true, the symbol to -1 and brightness to
        // its default 3.
        ScannerPreference.clear();
        assertTrue(pre.getFirstSignIn());
        assertEquals(-1, pre.getSymbolValue("qr_code"));
        assertEquals(3, pre.getBrightnessLevel());
    }

    @Test
    public void defaultsAndTheNullStoreFallbacksThatDifferFromThem() throws Exception {
        ScannerPreference pre = ScannerPreference.getInstance(app);
        assertDefaults(new ScannerSettingsModelV1(app));
        assertEquals(5f, pre.getTimeIntervalCustom(), 0);
        Field store = ScannerPreference.class.getDeclaredField("pre");
        store.setAccessible(true);
        Object kept = store.get(null);
        // Sets the static store to null through reflection to reach the path with no open store.
        // finally puts the original back, so later tests still see a store.
        store.set(null, null);
        try {
            // This write is dropped: once the store is restored, brightness reads 3, not 9.
            pre.setBrightnessLevel(9);
            ScannerPreference.clear();
            // With no store, booleans read false rather than their defaults.
            assertFalse(pre.getFirstSignIn() || pre.getLeftKeyEnabled() || pre.getRightKeyEnabled() || pre.getSoundEnabled());
            assertFalse(pre.getDecodeAimEnabled() || pre.getDecodeLightEnabled());
            // Floats and ints read 0 rather than defaults such as 5 or 3, while symbols still read
            // -1.
            assertEquals(0f, pre.getDecodeTimeout() + pre.getTimeIntervalCustom() + pre.getBrightnessLevel(), 0);
            assertEquals(-1, pre.getSymbolValue("qr_code"));
        } finally {
            store.set(null, kept);
        }
        assertEquals(3, pre.getBrightnessLevel());
    }

    @Test
    public void customPreferenceIsImportedOncePerVersion() {
        // The file has no version yet, and importing it stores version 0, as the check below
        // shows.
        custom().edit().putBoolean(ScannerPreference.VIBRATE, true).commit();
        IScannerSettings settings = new ScannerSettingsModelV1(app);
        assertTrue(settings.getVibrateEnabled());
        SharedPreferences pres = ScannerPreference.getInstance(app).getPres();
        assertEquals(0, pres.getInt("custom_preference_version", -1));

        // Raising the file's version to 2 brings in its new values, so sound reads false.
        custom().edit().putInt("custom_preference_version", 2).putBoolean(ScannerPreference.SOUND, false).commit();
        settings = new ScannerSettingsModelV1(app);
        assertFalse(settings.getSoundEnabled());
        assertEquals(2, pres.getInt("custom_preference_version", -1));

        // The version is still 2, so this change is not imported and brightness stays at 3, not 7.
        custom().edit().putInt(ScannerPreference.BRIGHTNESS_LEVEL, 7).commit();
        settings = new ScannerSettingsModelV1(app);
        assertEquals(3, settings.getBrightnessLevel());
    }

    @Test
    public void v1SettersStoreAndBroadcastTheChange() {
        IScannerSettings settings = new ScannerSettingsModelV1(app);
        // Each setter sends ACTION_NOTIFY with the key and a value of the setter's type, read back
        // here with the matching getter.
        settings.setVibrateEnabled(true);
        Intent notify = lastBroadcast();
        assertEquals(ScanTool.ACTION_NOTIFY, notify.getAction());
        assertEquals("vibrate", notify.getStringExtra(ScanTool.EXTRA_KEY));
        assertTrue(notify.getBooleanExtra(ScanTool.EXTRA_VALUE, false));
        settings.setBrightnessLevel(4);
        assertEquals(4, lastBroadcast().getIntExtra(ScanTool.EXTRA_VALUE, 0));
        settings.setDecodeTimeout(2.5f);
        assertEquals(2.5f, lastBroadcast().getFloatExtra(ScanTool.EXTRA_VALUE, 0), 0);
        settings.setSuffixSeparator("\n");
        assertEquals("suffix_separator", lastBroadcast().getStringExtra(ScanTool.EXTRA_KEY));
        assertEquals("\n", lastBroadcast().getStringExtra(ScanTool.EXTRA_VALUE));
        assertTrue(settings.getVibrateEnabled());
        assertEquals(4, settings.getBrightnessLevel());
        assertEquals(2.5f, settings.getDecodeTimeout(), 0);
        assertEquals("\n", settings.getSuffixSeparator());
    }

    @Test
    public void v1ReceiveModeIsMirroredToAndReadBackFromTheSystemProperty() {
        IScannerSettings settings = new ScannerSettingsModelV1(app);
        // Setting n writes n - 1 to the property: 1 gives "0" and 3 gives "2".
        settings.setReceiveMode(1);
        assertEquals("0", SystemProperties.get(SCAN_MODE));
        assertEquals(1, settings.getReceiveMode());
        settings.setReceiveMode(3);
        assertEquals("2", SystemProperties.get(SCAN_MODE));
        assertEquals(3, settings.getReceiveMode());

        // A property changed outside the model wins on read and is saved to the store: "3" reads
        // as 4.
        SystemProperties.set(SCAN_MODE, "3");
        assertEquals(4, settings.getReceiveMode());
        assertEquals(4, ScannerPreference.getInstance(app).getReceiveMode());
        // "0" reads as 0 here, after the stored 4, even though "0" read as 1 right after
        // setReceiveMode(1).
        SystemProperties.set(SCAN_MODE, "0");
        assertEquals(0, settings.getReceiveMode());
        settings.setReceiveMode(1);
        // A property of "7" leaves the stored 1 in place.
        SystemProperties.set(SCAN_MODE, "7");
        assertEquals(1, settings.getReceiveMode());
    }

    @Test
    public void v1SymbolValuesAndPreviewFormatGoBySymbologyBroadcast() {
        IScannerSettings settings = new ScannerSettingsModelV1(app);
        // Symbol values use ACTION_SYMBOLOGY, with the name under EXTRA_SYMBOL rather than
        // EXTRA_KEY.
        settings.setSymbolValue("code128", 1);
        Intent symbology = lastBroadcast();
        assertEquals(ScanTool.ACTION_SYMBOLOGY, symbology.getAction());
        assertEquals("code128", symbology.getStringExtra(ScanTool.EXTRA_SYMBOL));
        assertEquals(1, symbology.getIntExtra(ScanTool.EXTRA_VALUE, -1));
        settings.setPreviewFormat(2);
        assertEquals("preview_format", lastBroadcast().getStringExtra(ScanTool.EXTRA_SYMBOL));
        assertEquals(2, lastBroadcast().getIntExtra(ScanTool.EXTRA_VALUE, -1));
        assertEquals(1, settings.getSymbolValue("code128"));
        assertEquals(2, settings.getPreviewFormat());
    }

    @Test
    public void v1ResetRestoresDefaultsPropertiesAndSendsReset() {
        IScannerSettings settings = new ScannerSettingsModelV1(app);
        settings.setReceiveMode(4);
        settings.setSoundEnabled(false);
        settings.setPrefixSeparator("#");
        settings.setSymbolValue("code128", 0);
        SystemProperties.set("persist.sys.handlekey.scan", "true");
        // Besides the defaults, reset sets first sign-in back to true and writes "false" to the
        // handle-key property and "0" to scan mode. It then sends the symbology reset broadcast.
        settings.resetSettings();
        assertDefaults(settings);
        assertEquals(-1, settings.getSymbolValue("code128"));
        // After reset, precision_mode reads 0 while code128 reads -1.
        assertEquals(0, settings.getSymbolValue("precision_mode"));
        assertTrue(ScannerPreference.getInstance(app).getFirstSignIn());
        assertEquals("false", SystemProperties.get("persist.sys.handlekey.scan"));
        assertEquals("0", SystemProperties.get(SCAN_MODE));
        assertEquals("com.pax.scanner.symbology.reset", lastBroadcast().getAction());
    }

    @Test
    public void v2GoesThroughTheRegisteredService() {
        ShadowServiceManager.addBinderService(ScannerSettingsModelV2.PaxScannerSettingsService,
                IPaxScannerSettings.class, new ScannerSettingsService(app));
        IScannerSettings settings = new ScannerSettingsModelV2();
        settings.setScanMode(2);
        settings.setPrefixSeparator("#");
        assertEquals(2, settings.getScanMode());
        assertEquals("#", ScannerPreference.getInstance(app).getPrefixSeparator());
        settings.resetSettings();
        assertDefaults(settings);
        assertEquals("com.pax.scanner.symbology.reset", lastBroadcast().getAction());
    }

    @Test
    public void v2WithoutServiceDoesNothingAndGivesFallbacks() {
        // With the service unavailable, no setter or reset reaches anything. No broadcast is sent,
        // the store keeps vibrate false, and the getters give false, -1, -1f or null.
        ShadowServiceManager.setServiceAvailability(ScannerSettingsModelV2.PaxScannerSettingsService, false);
        IScannerSettings settings = new ScannerSettingsModelV2();
        settings.setVibrateEnabled(true);
        settings.resetSettings();
        assertFalse(settings.getVibrateEnabled() || settings.getLeftKeyEnabled());
        assertEquals(-1, settings.getReceiveMode());
        assertEquals(-1, settings.getScanMode());
        assertEquals(-1, settings.getSymbolValue("code128"));
        assertEquals(-1f, settings.getDecodeTimeout(), 0);
        assertNull(settings.getPrefixSeparator());
        assertTrue(broadcasts().isEmpty());
        assertFalse(ScannerPreference.getInstance(app).getVibrateEnabled());
    }
}
