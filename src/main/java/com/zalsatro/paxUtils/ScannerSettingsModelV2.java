/*
 * Forwards each scanner setting call over Binder to a system service registered as
 * "PaxScannerSettingsService" and keeps no setting state of its own. Each method looks the service
 * up again through getPaxScannerSettingsBinder, calls the matching method on the returned
 * interface, and catches any Exception. If the service is not registered, the lookup yields null
 * and the call throws NullPointerException, which is caught the same way. To the caller, a missing
 * service and a remote failure therefore look alike. Setters then do nothing visible, and getters
 * return a fixed fallback value.
 */
package com.zalsatro.paxUtils;

import android.os.IBinder;

public class ScannerSettingsModelV2 implements IScannerSettings {

    /**
     * Name passed to ServiceManager.getService; it has to match the name under which the service
     * registered itself.
     */
    public static final String PaxScannerSettingsService = "PaxScannerSettingsService";
    private static PaxScannerSettingsManager mInstance;

    /**
     * Looks the service up on every call instead of caching the binder, so a service that becomes
     * available later is found by the next call. Returns null when nothing is registered; callers
     * do not test for that and rely on their catch blocks instead.
     */
    private IPaxScannerSettings getPaxScannerSettingsBinder() {
        IBinder settingsBinder = ServiceManager.getService(PaxScannerSettingsService);
        if (settingsBinder == null) {
            return null;
        }

        // Stub.asInterface wraps the raw binder in the generated proxy, or returns the local
        // object when the service runs in the same process.
        return IPaxScannerSettings.Stub.asInterface(settingsBinder);
    }

    /**
     * Failures are only printed, so the caller cannot tell whether the value reached the service.
     */
    @Override
    public void setVibrateEnabled(boolean vibrateEnabled) {
        try {
            getPaxScannerSettingsBinder().setVibrateEnabled(vibrateEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when vibration is off and when the service cannot be reached, so a false
     * result alone does not establish the setting.
     */
    @Override
    public boolean getVibrateEnabled() {
        try {
            return getPaxScannerSettingsBinder().getVibrateEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        try {
            getPaxScannerSettingsBinder().setSoundEnabled(soundEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fallback as the other flag getters: any failure reads as false.
     */
    @Override
    public boolean getSoundEnabled() {
        try {
            return getPaxScannerSettingsBinder().getSoundEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setLeftKeyEnabled(boolean enable) {
        try {
            getPaxScannerSettingsBinder().setLeftKeyEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getLeftKeyEnabled() {
        try {
            return getPaxScannerSettingsBinder().getLeftKeyEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setRightKeyEnabled(boolean enable) {
        try {
            getPaxScannerSettingsBinder().setRightKeyEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getRightKeyEnabled() {
        try {
            return getPaxScannerSettingsBinder().getRightKeyEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The mode is passed to the service unchanged; no system property is written from this side.
     */
    @Override
    public void setReceiveMode(int mode) {
        try {
            getPaxScannerSettingsBinder().setReceiveMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when the lookup or the call fails.
     */
    @Override
    public int getReceiveMode() {
        try {
            return getPaxScannerSettingsBinder().getReceiveMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void setScanMode(int mode) {
        try {
            getPaxScannerSettingsBinder().setScanMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 from inside the catch block rather than after it, which has the same effect as in
     * the other getters.
     */
    @Override
    public int getScanMode() {
        try {
            return getPaxScannerSettingsBinder().getScanMode();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void setDecodeLightEnabled(boolean enable) {
        try {
            getPaxScannerSettingsBinder().setDecodeLightEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getDecodeLightEnabled() {
        try {
            return getPaxScannerSettingsBinder().getDecodeLightEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setDecodeAimEnabled(boolean enable) {
        try {
            getPaxScannerSettingsBinder().setDecodeAimEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getDecodeAimEnabled() {
        try {
            return getPaxScannerSettingsBinder().getDecodeAimEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setSportLightEnabled(boolean enable) {
        try {
            getPaxScannerSettingsBinder().setSportLightEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getSportLightEnabled() {
        try {
            return getPaxScannerSettingsBinder().getSportLightEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setDecodeTimeout(float timeout) {
        try {
            getPaxScannerSettingsBinder().setDecodeTimeout(timeout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int literal -1 widens to -1.0f as the float fallback, equal to the explicit -1.0f in
     * getTimeIntervalCustom.
     */
    @Override
    public float getDecodeTimeout() {
        try {
            return getPaxScannerSettingsBinder().getDecodeTimeout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void setBrightnessLevel(int level) {
        try {
            getPaxScannerSettingsBinder().setBrightnessLevel(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getBrightnessLevel() {
        try {
            return getPaxScannerSettingsBinder().getBrightnessLevel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void setScanTimeInterval(int interval) {
        try {
            getPaxScannerSettingsBinder().setScanTimeInterval(interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure returns -1, the fallback shared by all int getters in this class.
     */
    @Override
    public int getScanTimeInterval() {
        try {
            return getPaxScannerSettingsBinder().getScanTimeInterval();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public void setBarcodeSeparator(int separator) {
        try {
            getPaxScannerSettingsBinder().setBarcodeSeparator(separator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getBarcodeSeparator() {
        try {
            return getPaxScannerSettingsBinder().getBarcodeSeparator();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public void setPrefixSeparator(String separator) {
        try {
            getPaxScannerSettingsBinder().setPrefixSeparator(separator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * null, not an empty string, marks a failed call, so callers that concatenate or compare the
     * result need a null check.
     */
    @Override
    public String getPrefixSeparator() {
        try {
            return getPaxScannerSettingsBinder().getPrefixSeparator();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void setSuffixSeparator(String separator) {
        try {
            getPaxScannerSettingsBinder().setSuffixSeparator(separator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same null fallback as getPrefixSeparator.
     */
    @Override
    public String getSuffixSeparator() {
        try {
            return getPaxScannerSettingsBinder().getSuffixSeparator();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void setTimeIntervalCustom(float interval) {
        try {
            getPaxScannerSettingsBinder().setTimeIntervalCustom(interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1.0f on failure, in line with getDecodeTimeout.
     */
    @Override
    public float getTimeIntervalCustom() {
        try {
            return getPaxScannerSettingsBinder().getTimeIntervalCustom();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1.0f;
    }

    @Override
    public void setPrefixSeparatorEnabled(boolean enable) {
        try {
            getPaxScannerSettingsBinder().setPrefixSeparatorEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getPrefixSeparatorEnabled() {
        try {
            return getPaxScannerSettingsBinder().getPrefixSeparatorEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setSuffixSeparatorEnabled(boolean enable) {
        try {
            getPaxScannerSettingsBinder().setSuffixSeparatorEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getSuffixSeparatorEnabled() {
        try {
            return getPaxScannerSettingsBinder().getSuffixSeparatorEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The parameter is named enable here, but it carries the same power-save flag that the
     * interface's setter takes.
     */
    @Override
    public void setPowerSaveMode(boolean enable) {
        try {
            getPaxScannerSettingsBinder().setPowerSaveMode(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getPowerSaveMode() {
        try {
            return getPaxScannerSettingsBinder().getPowerSaveMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setTruncatureLeftChars(int count) {
        try {
            getPaxScannerSettingsBinder().setTruncatureLeftChars(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getTruncatureLeftChars() {
        try {
            return getPaxScannerSettingsBinder().getTruncatureLeftChars();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public void setTruncatureRightChars(int count) {
        try {
            getPaxScannerSettingsBinder().setTruncatureRightChars(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getTruncatureRightChars() {
        try {
            return getPaxScannerSettingsBinder().getTruncatureRightChars();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * The symbol name and value go to the service as given; nothing here checks the name.
     */
    @Override
    public void setSymbolValue(String symbol, int value) {
        try {
            getPaxScannerSettingsBinder().setSymbolValue(symbol, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 on failure, so -1 cannot be told apart from a failed lookup of this symbol.
     */
    @Override
    public int getSymbolValue(String symbol) {
        try {
            return getPaxScannerSettingsBinder().getSymbolValue(symbol);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Forwarded unchanged; failures are printed and otherwise ignored.
     */
    @Override
    public void setPreviewFormat(int format) {
        try {
            getPaxScannerSettingsBinder().setPreviewFormat(format);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPreviewFormat() {
        try {
            return getPaxScannerSettingsBinder().getPreviewFormat();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * The whole reset happens inside the service; unlike the preference-backed model, this method
     * sends no broadcast and writes no system property.
     */
    @Override
    public void resetSettings() {
        try {
            getPaxScannerSettingsBinder().resetSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
