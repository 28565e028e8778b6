package com.zalsatro.paxUtils;

/**
 * Binder interface of the scanner-settings system service, registered as
 * "PaxScannerSettingsService"; the same settings as IScannerSettings.
 */
interface IPaxScannerSettings {
    void setVibrateEnabled(boolean vibrateEnabled);
    boolean getVibrateEnabled();

    void setSoundEnabled(boolean soundEnabled);
    boolean getSoundEnabled();

    void setLeftKeyEnabled(boolean enable);
    boolean getLeftKeyEnabled();

    void setRightKeyEnabled(boolean enable);
    boolean getRightKeyEnabled();

    void setReceiveMode(int mode);
    int getReceiveMode();

    void setScanMode(int mode);
    int getScanMode();

    void setDecodeLightEnabled(boolean enable);
    boolean getDecodeLightEnabled();

    void setDecodeAimEnabled(boolean enable);
    boolean getDecodeAimEnabled();

    void setSportLightEnabled(boolean enable);
    boolean getSportLightEnabled();

    void setDecodeTimeout(float timeout);
    float getDecodeTimeout();

    void setBrightnessLevel(int level);
    int getBrightnessLevel();

    void setScanTimeInterval(int interval);
    int getScanTimeInterval();

    void setBarcodeSeparator(int separator);
    int getBarcodeSeparator();

    void setPrefixSeparator(String separator);
    String getPrefixSeparator();

    void setSuffixSeparator(String separator);
    String getSuffixSeparator();

    void setTimeIntervalCustom(float interval);
    float getTimeIntervalCustom();

    void setPrefixSeparatorEnabled(boolean enable);
    boolean getPrefixSeparatorEnabled();

    void setSuffixSeparatorEnabled(boolean enable);
    boolean getSuffixSeparatorEnabled();

    void setPowerSaveMode(boolean powerSave);
    boolean getPowerSaveMode();

    void setTruncatureLeftChars(int count);
    int getTruncatureLeftChars();

    void setTruncatureRightChars(int count);
    int getTruncatureRightChars();

    void setSymbolValue(String symbol, int value);
    int getSymbolValue(String symbol);

    void setPreviewFormat(int format);
    int getPreviewFormat();

    void resetSettings();
}
