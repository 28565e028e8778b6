/*
 * Serves the scanner-settings binder interface by passing every setter, getter and resetSettings
 * call, with its arguments unchanged, to a single ScannerSettingsModelV1 that the constructor
 * builds from the given context. All stored values, defaults and any range handling therefore come
 * from that model, since this class checks and keeps nothing of its own.
 */
package scannerservice;

import android.content.Context;

import com.zalsatro.paxUtils.IPaxScannerSettings;
import com.zalsatro.paxUtils.ScannerSettingsModelV1;

/**
 * Stand-in for the PAX terminal's scanner-settings system service (a device that can't be had
 * here). It keeps the settings by handing each call to a ScannerSettingsModelV1 on the context
 * it is given. Register it as "PaxScannerSettingsService", as the device does with the real one.
 */
public class ScannerSettingsService extends IPaxScannerSettings.Stub {
    private final ScannerSettingsModelV1 model;

    public ScannerSettingsService(Context context) {
        model = new ScannerSettingsModelV1(context);
    }

    @Override
    public void setVibrateEnabled(boolean vibrateEnabled) {
        model.setVibrateEnabled(vibrateEnabled);
    }

    @Override
    public boolean getVibrateEnabled() {
        return model.getVibrateEnabled();
    }

    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        model.setSoundEnabled(soundEnabled);
    }

    @Override
    public boolean getSoundEnabled() {
        return model.getSoundEnabled();
    }

    @Override
    public void setLeftKeyEnabled(boolean enable) {
        model.setLeftKeyEnabled(enable);
    }

    @Override
    public boolean getLeftKeyEnabled() {
        return model.getLeftKeyEnabled();
    }

    @Override
    public void setRightKeyEnabled(boolean enable) {
        model.setRightKeyEnabled(enable);
    }

    @Override
    public boolean getRightKeyEnabled() {
        return model.getRightKeyEnabled();
    }

    @Override
    public void setReceiveMode(int mode) {
        model.setReceiveMode(mode);
    }

    @Override
    public int getReceiveMode() {
        return model.getReceiveMode();
    }

    @Override
    public void setScanMode(int mode) {
        model.setScanMode(mode);
    }

    @Override
    public int getScanMode() {
        return model.getScanMode();
    }

    @Override
    public void setDecodeLightEnabled(boolean enable) {
        model.setDecodeLightEnabled(enable);
    }

    @Override
    public boolean getDecodeLightEnabled() {
        return model.getDecodeLightEnabled();
    }

    @Override
    public void setDecodeAimEnabled(boolean enable) {
        model.setDecodeAimEnabled(enable);
    }

    @Override
    public boolean getDecodeAimEnabled() {
        return model.getDecodeAimEnabled();
    }

    @Override
    public void setSportLightEnabled(boolean enable) {
        model.setSportLightEnabled(enable);
    }

    @Override
    public boolean getSportLightEnabled() {
        return model.getSportLightEnabled();
    }

    @Override
    public void setDecodeTimeout(float timeout) {
        model.setDecodeTimeout(timeout);
    }

    @Override
    public float getDecodeTimeout() {
        return model.getDecodeTimeout();
    }

    @Override
    public void setBrightnessLevel(int level) {
        model.setBrightnessLevel(level);
    }

    @Override
    public int getBrightnessLevel() {
        return model.getBrightnessLevel();
    }

    @Override
    public void setScanTimeInterval(int interval) {
        model.setScanTimeInterval(interval);
    }

    @Override
    public int getScanTimeInterval() {
        return model.getScanTimeInterval();
    }

    @Override
    public void setBarcodeSeparator(int separator) {
        model.setBarcodeSeparator(separator);
    }

    @Override
    public int getBarcodeSeparator() {
        return model.getBarcodeSeparator();
    }

    @Override
    public void setPrefixSeparator(String separator) {
        model.setPrefixSeparator(separator);
    }

    @Override
    public String getPrefixSeparator() {
        return model.getPrefixSeparator();
    }

    @Override
    public void setSuffixSeparator(String separator) {
        model.setSuffixSeparator(separator);
    }

    @Override
    public String getSuffixSeparator() {
        return model.getSuffixSeparator();
    }

    @Override
    public void setTimeIntervalCustom(float interval) {
        model.setTimeIntervalCustom(interval);
    }

    @Override
    public float getTimeIntervalCustom() {
        return model.getTimeIntervalCustom();
    }

    @Override
    public void setPrefixSeparatorEnabled(boolean enable) {
        model.setPrefixSeparatorEnabled(enable);
    }

    @Override
    public boolean getPrefixSeparatorEnabled() {
        return model.getPrefixSeparatorEnabled();
    }

    @Override
    public void setSuffixSeparatorEnabled(boolean enable) {
        model.setSuffixSeparatorEnabled(enable);
    }

    @Override
    public boolean getSuffixSeparatorEnabled() {
        return model.getSuffixSeparatorEnabled();
    }

    @Override
    public void setPowerSaveMode(boolean powerSave) {
        model.setPowerSaveMode(powerSave);
    }

    @Override
    public boolean getPowerSaveMode() {
        return model.getPowerSaveMode();
    }

    @Override
    public void setTruncatureLeftChars(int count) {
        model.setTruncatureLeftChars(count);
    }

    @Override
    public int getTruncatureLeftChars() {
        return model.getTruncatureLeftChars();
    }

    @Override
    public void setTruncatureRightChars(int count) {
        model.setTruncatureRightChars(count);
    }

    @Override
    public int getTruncatureRightChars() {
        return model.getTruncatureRightChars();
    }

    @Override
    public void setSymbolValue(String symbol, int value) {
        model.setSymbolValue(symbol, value);
    }

    @Override
    public int getSymbolValue(String symbol) {
        return model.getSymbolValue(symbol);
    }

    @Override
    public void setPreviewFormat(int format) {
        model.setPreviewFormat(format);
    }

    @Override
    public int getPreviewFormat() {
        return model.getPreviewFormat();
    }

    @Override
    public void resetSettings() {
        model.resetSettings();
    }
}
