/*
 * Stores scanner settings in a private SharedPreferences file through a process-wide singleton.
 * Each setting has a key constant, a getter that supplies a default when the key is absent, and a
 * setter that commits one value. The constructor opens that file into the static pre field, which
 * every accessor and the static clear() read. Until getInstance has run once, pre is null, so each
 * accessor only logs an error and returns a fallback. initCustomPreference can seed or overwrite
 * these settings from a second preferences file under a fixed directory, copying it only when that
 * file's version number is higher than the one already stored in pre.
 */
package com.zalsatro.paxUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ScannerPreference {
    private static final String TAG = "ScannerPreference";

    /**
     * The context from the first getInstance call; initCustomPreference reaches its wrapped base
     * context through it.
     */
    private Context mContext;
    /*
     * pre for scanner settings
     */
    private static SharedPreferences pre;
    /**
     * Opened in MODE_PRIVATE, so the file belongs to this app's user ID.
     */
    private static final String PRE_PACKAGE_NAME = "sharedpres_scanner";
    /**
     * Key for the first sign-in flag; reading it gives true until a value is stored.
     */
    private static final String PRE_FIRST_SIGNIN = "FIRST_SIGN_IN";

    /*
     * custom pre
     */
    private static final String CACHE_DATA_DIR = "/cache/data/public/";
    /**
     * Name of the file looked up after the preferences directory is redirected; its entries are
     * copied into pre.
     */
    private static final String CUSTOM_PREFERENCE_NAME = "custom_sharedpres_scanner";
    /**
     * Key for an integer version kept both in the custom file and in pre; initCustomPreference
     * compares the two values to decide whether to copy.
     */
    private static final String CUSTOM_PREFERENCE_VERSION = "custom_preference_version";

    private static ScannerPreference mInstance = null;

    /**
     * Private so instances come only from getInstance; opening the file here sets pre before any
     * accessor can run on the returned instance.
     */
    private ScannerPreference(Context context){
        mContext = context;
        pre = context.getSharedPreferences(PRE_PACKAGE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the singleton lazily with double-checked locking: the outer test skips the lock once
     * an instance exists, and the inner test stops two threads that both saw null from each
     * building one. The context is used only on the first call; later calls return the same
     * instance and ignore their argument.
     */
    public static ScannerPreference getInstance(Context context){
        if(mInstance == null){
            synchronized (ScannerPreference.class){
                if(mInstance == null){
                    mInstance = new ScannerPreference(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Gives direct access to the settings file, for example for keys such as PRECISION_MODE that
     * have no typed accessor here; null before the first getInstance call.
     */
    public SharedPreferences getPres(){
        return pre;
    }

    public boolean getFirstSignIn(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }
        // An absent key reads as true, while a missing pre yields false, so the two fallbacks
        // differ.
        return pre.getBoolean(PRE_FIRST_SIGNIN, true);
    }

    public void setFirstSignIn(boolean isFirst){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return ;
        }
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(PRE_FIRST_SIGNIN, isFirst);
        // commit writes synchronously, so the new value is on disk before this method returns.
        editor.commit();
    }

    /**
     * get symbol value by name
     * @param name symbol name
     * @return symbol value, -1 if not set
     */
    public int getSymbolValue(String name){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return -1;
        }

        // Any name is used directly as a key in the same file as the named settings, and -1 covers
        // both an unset name and a missing pre.
        return pre.getInt(name, -1);
    }

    /**
     * set symbol value by name
     * @param name symbol name
     * @param value symbol value
     */
    public void setSymbolValue(String name, int value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        // Because symbols share the file with the constants below, a name equal to one of those
        // keys would overwrite that setting.
        editor.putInt(name, value);
        editor.commit();
    }

    /**
     * 左键
     */
    public static final String LEFT_KEY = "left_key";

    /**
     * get left key status
     * @return left key enabled or not
     */
    public boolean getLeftKeyEnabled(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // Enabled by default when the key is absent; the false above only covers a missing pre.
        return pre.getBoolean(LEFT_KEY, true);
    }

    /**
     * set left key status
     * @param enable enabled or not
     */
    public void setLeftKeyEnabled(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(LEFT_KEY, enable);
        editor.commit();
    }

    /**
     * 右键
     */
    public static final String RIGHT_KEY = "right_key";

    /**
     * get right key status
     * @return enabled or not
     */
    public boolean getRightKeyEnabled(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // Enabled by default when unset, matching the left key.
        return pre.getBoolean(RIGHT_KEY, true);
    }

    /**
     * set right key status
     * @param enable enabled or not
     */
    public void setRightKeyEnabled(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(RIGHT_KEY, enable);
        editor.commit();
    }

    /**
     * 接收模式
     */
    public static final String RECEIVER_MODE_KEY = "receiver_mode";

    /**
     * get receiver mode
     * @return receiver mode
     */
    public int getReceiveMode(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // 0 serves both as the absent-key default and as the missing-pre fallback.
        return pre.getInt(RECEIVER_MODE_KEY, 0);
    }

    /**
     * set receiver mode
     * @param mode receiver mode
     */
    public void setReceiveMode(int mode){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(RECEIVER_MODE_KEY, mode);
        editor.commit();
    }

    /**
     * 震动
     */
    public static final String VIBRATE = "vibrate";

    /**
     * get vibrate status
     * @return enabled or not
     */
    public boolean getVibrateEnabled(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // Vibration is off until something stores true.
        return pre.getBoolean(VIBRATE, false);
    }

    /**
     * set vibrate status
     * @param enable enabled or not
     */
    public void setVibrateEnabled(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(VIBRATE, enable);
        editor.commit();
    }

    /**
     * 声音
     */
    public static final String SOUND = "sound";

    /**
     * get sound status
     * @return enabled or not
     */
    public boolean getSoundEnabled(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // Sound is on until something stores false.
        return pre.getBoolean(SOUND, true);
    }

    /**
     * set sound status
     * @param enable enabled or not
     */
    public void setSoundEnabled(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(SOUND, enable);
        editor.commit();
    }

    /**
     * 节电模式
     */
    public static final String POWER_SAVE_MODE = "power_save_mode";

    /**
     * get power save mode status
     * @return enabled or not
     */
    public boolean getPowerSaveMode(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // Power saving is off by default.
        return pre.getBoolean(POWER_SAVE_MODE, false);
    }

    /**
     * set power save mode status
     * @param enable enabled or not
     */
    public void setPowerSaveMode(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(POWER_SAVE_MODE, enable);
        editor.commit();
    }

    public static final String SCAN_MODE = "scan_mode";

    public int getScanMode(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // Unset scan mode reads as 0, the same value returned when pre is missing.
        return pre.getInt(SCAN_MODE, 0);
    }

    public void setScanMode(int mode){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(SCAN_MODE, mode);
        editor.commit();
    }

    /**
     * 扫描照亮灯
     */
    public static final String DECODE_LIGHT = "decode_light";

    /**
     * get decode light status
     * @return enabled or not
     */
    public boolean getDecodeLightEnabled(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // The decode light is on by default.
        return pre.getBoolean(DECODE_LIGHT, true);
    }

    /**
     * set decode light status
     * @param enable enabled or not
     */
    public void setDecodeLightEnabled(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(DECODE_LIGHT, enable);
        editor.commit();
    }

    /**
     * aim模式
     */
    public static final String DECODE_AIM = "decode_aim";

    public boolean getDecodeAimEnabled(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // Aiming is on by default.
        return pre.getBoolean(DECODE_AIM, true);
    }

    public void setDecodeAimEnabled(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(DECODE_AIM, enable);
        editor.commit();
    }

    /**
     * 全亮模式
     */
    public static final String SPORT_LIGHT = "sport_light";

    public boolean getSportLightEnabled(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // Off by default, unlike the decode light and aim settings above.
        return pre.getBoolean(SPORT_LIGHT, false);
    }

    public void setSportLightEnabled(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(SPORT_LIGHT, enable);
        editor.commit();
    }

    /**
     * 解码超时时间
     */
    public static final String DECODE_TIMEOUT = "decode_timeout";

    public float getDecodeTimeout(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // Reads 5.0 when unset but 0 when pre is missing; the value is stored as a raw float with
        // no range check.
        return pre.getFloat(DECODE_TIMEOUT, 5);
    }

    public void setDecodeTimeout(float value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putFloat(DECODE_TIMEOUT, value);
        editor.commit();
    }

    /**
     * 亮度
     */
    public static final String BRIGHTNESS_LEVEL = "brightness_level";

    public int getBrightnessLevel(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // An unset brightness reads as level 3.
        return pre.getInt(BRIGHTNESS_LEVEL, 3);
    }

    public void setBrightnessLevel(int value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(BRIGHTNESS_LEVEL, value);
        editor.commit();
    }

    /**
     * 扫描时间间隔
     */
    public static final String SCAN_TIME_INTERVAL = "scan_time_interval";

    public int getScanTimeInterval(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // 0 when unset; setScanTimeInterval stores any int without checking it.
        return pre.getInt(SCAN_TIME_INTERVAL, 0);
    }

    public void setScanTimeInterval(int value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(SCAN_TIME_INTERVAL, value);
        editor.commit();
    }

    /**
     * 条码间隔
     */
    public static final String BARCODE_SEPARATOR = "barcode_separator";

    public int getBarcodeSeparator(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // Stored as an int choice rather than the separator text itself.
        return pre.getInt(BARCODE_SEPARATOR, 0);
    }

    public void setBarcodeSeparator(int value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(BARCODE_SEPARATOR, value);
        editor.commit();
    }

    /**
     * 前缀符
     */
    public static final String PREFIX_SEPARATOR = "prefix_separator";

    public String getPrefixSeparator(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return "";
        }

        // An empty string when unset, so callers never get null from this getter.
        return pre.getString(PREFIX_SEPARATOR, "");
    }

    public void setPrefixSeparator(String value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        // Per the SharedPreferences contract, putting null removes the key, after which the getter
        // returns the empty default again.
        editor.putString(PREFIX_SEPARATOR, value);
        editor.commit();
    }

    /**
     * 后缀符
     */
    public static final String SUFFIX_SEPARATOR = "suffix_separator";

    public String getSuffixSeparator(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return "";
        }

        // Same empty default as the prefix.
        return pre.getString(SUFFIX_SEPARATOR, "");
    }

    public void setSuffixSeparator(String value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putString(SUFFIX_SEPARATOR, value);
        editor.commit();
    }

    public static final String TIME_INTERVAL_CUSTOM_VALUE = "time_interval_custom";

    public float getTimeIntervalCustom(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // Reads 5.0 when unset, like the decode timeout.
        return pre.getFloat(TIME_INTERVAL_CUSTOM_VALUE, 5);
    }

    public void setTimeIntervalCustom(float value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putFloat(TIME_INTERVAL_CUSTOM_VALUE, value);
        editor.commit();
    }

    public static final String PREFIX_SEPARATOR_SWITCH = "prefix_separator_switch";

    public boolean getPrefixSeparatorEnabled(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // This switch is stored apart from the prefix text, so turning it off keeps the saved
        // prefix.
        return pre.getBoolean(PREFIX_SEPARATOR_SWITCH, false);
    }

    public void setPrefixSeparatorEnabled(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(PREFIX_SEPARATOR_SWITCH, enable);
        editor.commit();
    }

    public static final String SUFFIX_SEPARATOR_SWITCH = "suffix_separator_switch";

    public boolean getSuffixSeparatorEnabled(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return false;
        }

        // Independent of the stored suffix text, like the prefix switch.
        return pre.getBoolean(SUFFIX_SEPARATOR_SWITCH, false);
    }

    public void setSuffixSeparatorEnabled(boolean enable){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(SUFFIX_SEPARATOR_SWITCH, enable);
        editor.commit();
    }

    /**
     * 截头
     */
    public static final String TRUNCATURE_LEFT_CHARS = "truncature_left_chars";

    public int getTruncatureLeftChars(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // Character count stored as given; 0 when unset.
        return pre.getInt(TRUNCATURE_LEFT_CHARS, 0);
    }

    public void setTruncatureLeftChars(int value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(TRUNCATURE_LEFT_CHARS, value);
        editor.commit();
    }

    /**
     * 截尾
     */
    public static final String TRUNCATURE_RIGHT_CHARS = "truncature_right_chars";

    public int getTruncatureRightChars(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // Stored as given with no range check; 0 when unset.
        return pre.getInt(TRUNCATURE_RIGHT_CHARS, 0);
    }

    public void setTruncatureRightChars(int value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(TRUNCATURE_RIGHT_CHARS, value);
        editor.commit();
    }

    /**
     * 预检测格式
     */
    public static final String PREVIEW_FORMAT = "preview_format";

    public int getPreviewFormat(){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return 0;
        }

        // 0 when unset or when pre is missing.
        return pre.getInt(PREVIEW_FORMAT, 0);
    }

    public void setPreviewFormat(int value){
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(PREVIEW_FORMAT, value);
        editor.commit();
    }

    /**
     * No typed accessor in this class uses this key; it is reachable through getPres().
     */
    public static final String PRECISION_MODE = "precision_mode";

    /**
     * 初始化自定义配置
     */
    public void initCustomPreference() {
        // Any failure is caught below and only logged, which leaves pre uncommitted. Such failures
        // include a missing internal field, a mContext that is not a ContextWrapper, or a
        // non-Integer version.
        try {
            // redirect the context's preferences directory to the custom data dir
            Field field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);
            // obj is the base context that mContext wraps; field.get throws if mContext is not a
            // ContextWrapper.
            Object obj = field.get(mContext);
            field = obj.getClass().getDeclaredField("mPreferencesDir");
            field.setAccessible(true);
            // From here the base context looks up preference files under CACHE_DATA_DIR, while
            // pre, opened earlier in the constructor, keeps its original file.
            field.set(obj, new File(CACHE_DATA_DIR));
            SharedPreferences customPreference = mContext.getSharedPreferences(CUSTOM_PREFERENCE_NAME, Context.MODE_PRIVATE);
            Map<String, ?> customSettings = customPreference.getAll();
            if(customSettings != null) {
                Object objVer = customSettings.get(CUSTOM_PREFERENCE_VERSION);
                // A custom file without a version counts as version 0; a version stored as another
                // type makes this cast throw.
                int newVersion = (objVer == null) ? 0 : (Integer) objVer;
                // This is -1 when pre has never stored a version, so even an unversioned custom
                // file is copied once, because 0 <= -1 is false.
                int oldVersion = pre.getInt(CUSTOM_PREFERENCE_VERSION, -1);
                // Example: a custom version of 2 with 2 stored returns here, while a custom
                // version of 3 with 2 stored goes on to copy.
                if (newVersion <= oldVersion){
                    return;
                }

                Log.w(TAG, "initCustomPreference, oldVersion: " + oldVersion + ", newVersion: " + newVersion);
                SharedPreferences.Editor editor = pre.edit();
                Set<String> keys = customSettings.keySet();
                // Each typed value overwrites the same key in pre, and keys present only in pre
                // stay. Values of other types, such as Long or string sets, are skipped. A present
                // version key is copied too, which records newVersion in pre.
                for(Iterator<String> iter = keys.iterator(); iter.hasNext();){
                    String name = iter.next();
                    Object value = customSettings.get(name);
                    if (value instanceof Boolean) {
                        editor.putBoolean(name, (Boolean)value);
                    } else if (value instanceof Integer) {
                        editor.putInt(name, (Integer)value);
                    } else if (value instanceof Float) {
                        editor.putFloat(name, (Float)value);
                    } else if (value instanceof String) {
                        editor.putString(name, (String)value);
                    }
                }
                // An unversioned file has no version key to copy, so 0 is written here; otherwise
                // the stored version would stay -1 and every call would copy again.
                if (newVersion == 0){
                    editor.putInt(CUSTOM_PREFERENCE_VERSION, 0);
                }
                // The copied values and the version land in a single commit.
                editor.commit();
            }
        } catch (Exception e) {
            Log.e(TAG, "initCustomPreference error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 清空记忆数据
     */
    public static void clear(){
        // Although clear is static, it still depends on getInstance having set pre.
        if(pre == null){
            Log.e(TAG, "pre = null!");
            return;
        }

        SharedPreferences.Editor editor = pre.edit();
        // This also removes the stored custom version, so the next initCustomPreference copies the
        // custom file again whatever its version.
        editor.clear();
        editor.commit();
    }
}
