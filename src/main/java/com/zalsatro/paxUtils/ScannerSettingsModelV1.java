/*
 * Keeps scanner settings in a local preference store and announces each change with a broadcast.
 * Each setter first writes the value through the shared ScannerPreference instance, then asks the
 * ScanTool singleton to send a broadcast carrying a key and the new value. Most getters only read
 * the stored value back. Receive mode is the one setting also mirrored into a system property, and
 * its getter reconciles the stored preference with that property before answering. resetSettings
 * clears the store, rewrites defaults and both system properties, and then sends one reset intent.
 */
package com.zalsatro.paxUtils;

import android.content.Context;
import android.content.Intent;

public class ScannerSettingsModelV1 implements IScannerSettings{

	/**
	 * System property for the handle-key scan flag; this class only writes it, setting it to
	 * "false" during resetSettings.
	 */
	private static final String PROPERTY_HANDLE_KEY_SCAN = "persist.sys.handlekey.scan";
	/**
	 * System property that mirrors the receive mode in a shifted numbering: modes 0 and 1 are
	 * stored as "0", and a mode n above 1 is stored as n-1. getReceiveMode reads it back to
	 * correct the stored preference.
	 */
	private static final String PROPERTY_SCAN_MODE = "persist.system.scan.mode";
	/**
	 * Context used both to reach the preference store and to send every broadcast, including the
	 * reset intent.
	 */
	private Context ctx;
	private ScannerPreference pre;
	
	/**
	 * Fetches the shared preference instance and runs initCustomPreference each time a model is
	 * constructed, before any setting can be read through it.
	 */
	public ScannerSettingsModelV1(Context context) {
		ctx = context;
		pre = ScannerPreference.getInstance(context);
		pre.initCustomPreference();
	}

	/**
	 * Same pattern as the other setters: the value is persisted first and then broadcast under the
	 * key "vibrate"; the setter gets no result back from the broadcast.
	 */
	@Override
	public void setVibrateEnabled(boolean vibrateEnabled) {
		pre.setVibrateEnabled(vibrateEnabled);
		
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "vibrate", vibrateEnabled);
	}

	@Override
	public boolean getVibrateEnabled() {
		return pre.getVibrateEnabled();
	}

	@Override
	public void setSoundEnabled(boolean soundEnabled) {
		pre.setSoundEnabled(soundEnabled);
		
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "sound", soundEnabled);
	}

	@Override
	public boolean getSoundEnabled() {
		return pre.getSoundEnabled();
	}

	@Override
	public void setLeftKeyEnabled(boolean enable) {
		pre.setLeftKeyEnabled(enable);

		ScanTool.getInstance().sendNotifyBroadcast(ctx, "left_key", enable);
	}

	@Override
	public boolean getLeftKeyEnabled() {
        return pre.getLeftKeyEnabled();
    }

	@Override
	public void setRightKeyEnabled(boolean enable) {
		pre.setRightKeyEnabled(enable);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "right_key", enable);
	}

	@Override
	public boolean getRightKeyEnabled() {
        return pre.getRightKeyEnabled();
    }

	/**
	 * Unlike the other setters, this one also writes the system property, so the preference, the
	 * broadcast and the property change together. Example: mode 3 stores 3, broadcasts 3 and sets
	 * the property to "2".
	 */
	@Override
	public void setReceiveMode(int mode) {
		pre.setReceiveMode(mode);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "receiver_mode", mode);

		// Modes 0 and 1 map to system scan mode 0; higher modes are shifted down by one
		String val = "0";
		if (mode != 0 && mode != 1) {
			val = String.valueOf(mode - 1);
		} 
		Utils.setSystemProperty(PROPERTY_SCAN_MODE, val);
	}

	/**
	 * The system property wins over the preference: its value is turned back into a receive mode
	 * and written into the store before the store is read. Round trip: setReceiveMode(4) sets the
	 * property to "3", and case 3 here stores 4 again.
	 */
	@Override
	public int getReceiveMode() {
        int value = Utils.getSystemProperty(PROPERTY_SCAN_MODE, 0);
        switch (value) {
        case 0:
        	// Property 0 stands for either mode 0 or mode 1, so a stored 0 or 1 is kept and any
        	// other stored mode is replaced by 0.
        	if(pre.getReceiveMode()==0||pre.getReceiveMode()==1){
    			
    		}else{
    		    pre.setReceiveMode(0);
    		}
            break;
        case 1:
        	pre.setReceiveMode(2);
            break;
        case 2:
        	pre.setReceiveMode(3);
            break;
        case 3:
        	pre.setReceiveMode(4);
            break;
        // A property value above 3, or a negative one, leaves the stored mode as it is, so the
        // preference alone decides the result.
        default:
            break;
        }
        
        // Read after the switch, so the result reflects any correction made above.
        return pre.getReceiveMode();

    }

	@Override
	public void setScanMode(int mode) {
		pre.setScanMode(mode);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "scan_mode", mode);
	}

	@Override
	public int getScanMode() {
		return pre.getScanMode();
	}

	@Override
	public void setDecodeLightEnabled(boolean enable) {

		pre.setDecodeLightEnabled(enable);

		ScanTool.getInstance().sendNotifyBroadcast(ctx, "decode_light", enable);
	}

	@Override
	public boolean getDecodeLightEnabled() {
		return pre.getDecodeLightEnabled();
	}

	@Override
	public void setDecodeAimEnabled(boolean enable) {
		pre.setDecodeAimEnabled(enable);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "decode_aim", enable);
	}

	@Override
	public boolean getDecodeAimEnabled() {
		return pre.getDecodeAimEnabled();
	}

	@Override
	public void setSportLightEnabled(boolean enable) {
		pre.setSportLightEnabled(enable);

		ScanTool.getInstance().sendNotifyBroadcast(ctx, "sport_light", enable);
	}

	@Override
	public boolean getSportLightEnabled() {
        return pre.getSportLightEnabled();
	}

	/**
	 * The timeout is stored and broadcast as a float; resetSettings restores it to 5.0.
	 */
	@Override
	public void setDecodeTimeout(float timeout) {
		pre.setDecodeTimeout(timeout);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "decode_timeout", timeout);
	}

	@Override
	public float getDecodeTimeout() {
		return pre.getDecodeTimeout();
	}

	@Override
	public void setBrightnessLevel(int level) {
		pre.setBrightnessLevel(level);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "brightness_level", level);
	}

	@Override
	public int getBrightnessLevel() {
		return pre.getBrightnessLevel();
	}

	@Override
	public void setScanTimeInterval(int interval) {
		pre.setScanTimeInterval(interval);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "scan_time_interval", interval);
	}

	@Override
	public int getScanTimeInterval() {
		return pre.getScanTimeInterval();
	}

	@Override
	public void setBarcodeSeparator(int separator) {
		pre.setBarcodeSeparator(separator);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "barcode_separator", separator);
	}

	@Override
	public int getBarcodeSeparator() {
		return pre.getBarcodeSeparator();
	}

	/**
	 * Separator strings are broadcast as given; resetSettings sets both prefix and suffix back to
	 * the empty string with their switches off.
	 */
	@Override
	public void setPrefixSeparator(String separator) {
		pre.setPrefixSeparator(separator);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "prefix_separator", separator);
	}

	@Override
	public String getPrefixSeparator() {
		return pre.getPrefixSeparator();
	}

	@Override
	public void setSuffixSeparator(String separator) {
		pre.setSuffixSeparator(separator);

		ScanTool.getInstance().sendNotifyBroadcast(ctx, "suffix_separator", separator);
	}

	@Override
	public String getSuffixSeparator() {
		return pre.getSuffixSeparator();
	}

	@Override
	public void setTimeIntervalCustom(float interval) {
		pre.setTimeIntervalCustom(interval);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "time_interval_custom", interval);
	}

	@Override
	public float getTimeIntervalCustom() {
		return pre.getTimeIntervalCustom();
	}

	@Override
	public void setPrefixSeparatorEnabled(boolean enable) {
		pre.setPrefixSeparatorEnabled(enable);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "prefix_separator_switch", enable);
	}

	@Override
	public boolean getPrefixSeparatorEnabled() {
		return pre.getPrefixSeparatorEnabled();
	}

	@Override
	public void setSuffixSeparatorEnabled(boolean enable) {
		pre.setSuffixSeparatorEnabled(enable);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "suffix_separator_switch", enable);
	}

	@Override
	public boolean getSuffixSeparatorEnabled() {
		return pre.getSuffixSeparatorEnabled();
	}

	@Override
	public void setPowerSaveMode(boolean powerSave) {
		pre.setPowerSaveMode(powerSave);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "power_save_mode", powerSave);
	}

	@Override
	public boolean getPowerSaveMode() {
		return pre.getPowerSaveMode();
	}

	@Override
	public void setTruncatureLeftChars(int count) {
		pre.setTruncatureLeftChars(count);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "truncature_left_chars", count);
	}

	@Override
	public int getTruncatureLeftChars() {
		return pre.getTruncatureLeftChars();
	}

	@Override
	public void setTruncatureRightChars(int count) {
		pre.setTruncatureRightChars(count);
		ScanTool.getInstance().sendNotifyBroadcast(ctx, "truncature_right_chars", count);
	}

	@Override
	public int getTruncatureRightChars() {
		return pre.getTruncatureRightChars();
	}

	/**
	 * Per-symbology values go through the symbology broadcast rather than the notify one, with the
	 * symbol name itself as the key.
	 */
	@Override
	public void setSymbolValue(String symbol, int value) {
		pre.setSymbolValue(symbol, value);
		ScanTool.getInstance().sendSymbologyBroadcast(ctx, symbol, value);
	}

	@Override
	public int getSymbolValue(String symbol) {
		return pre.getSymbolValue(symbol);
	}

	/**
	 * The preview format also goes out through the symbology broadcast, under the key
	 * "preview_format".
	 */
	@Override
	public void setPreviewFormat(int format) {
		pre.setPreviewFormat(format);
		ScanTool.getInstance().sendSymbologyBroadcast(ctx, "preview_format", format);
	}

	@Override
	public int getPreviewFormat() {
		return pre.getPreviewFormat();
	}

	/**
	 * Writes the defaults straight into the preference store instead of calling this class's
	 * setters, so no per-setting notify broadcasts are sent; the single reset intent at the end is
	 * the only announcement.
	 */
	@Override
	public void resetSettings() {
		ScannerPreference.clear();

		pre.setFirstSignIn(true);

		pre.setLeftKeyEnabled(true);
		pre.setRightKeyEnabled(true);
		// Receive mode 0 matches the property value "0" written further down, so a later
		// getReceiveMode keeps it.
		pre.setReceiveMode(0);

		pre.setVibrateEnabled(false);
		pre.setSoundEnabled(true);
		pre.setScanMode(0);
		
		pre.setScanTimeInterval(0);
		
		pre.setBarcodeSeparator(0);
		pre.setPrefixSeparatorEnabled(false);
		pre.setPrefixSeparator("");
		pre.setSuffixSeparatorEnabled(false);
		pre.setSuffixSeparator("");
		pre.setSportLightEnabled(false);
		pre.setDecodeTimeout(5.0f);
		pre.setDecodeAimEnabled(true);
		pre.setDecodeLightEnabled(true);
		pre.setBrightnessLevel(3);
		
		pre.setPowerSaveMode(false);
		pre.setSymbolValue(ScannerPreference.PRECISION_MODE, 0);
		
		Utils.setSystemProperty(PROPERTY_HANDLE_KEY_SCAN, "false");
        Utils.setSystemProperty(PROPERTY_SCAN_MODE, "0");
        pre.setTruncatureLeftChars(0);
		pre.setTruncatureRightChars(0);
        // initCustomPreference runs again after the defaults, as it does in the constructor.
        pre.initCustomPreference();

		// Sent last, after every preference and system property has been reset.
		ctx.sendBroadcast(new Intent("com.pax.scanner.symbology.reset"));
	}

}
