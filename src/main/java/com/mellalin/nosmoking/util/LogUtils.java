package com.mellalin.nosmoking.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    /**
     * Off until BaseApplication switches it from AppConfig.isDebug().
     */
    private static boolean isDebug = false;

    /**
     * Called with the debug flag of the build. Logging stays off if this is never called.
     */
    public static void isDeBug(boolean debug) {
        isDebug = debug;
    }

    /**
     * level: 1 verbose, 2 debug, 3 info, 4 warn, 5 error. Nothing is written while logging is off.
     */
    public static void log(String tag, String msg, int level) {
        if (!isDebug) {
            return;
        }
        // Levels outside 1 to 5 are dropped without any output.
        switch (level) {
            case 1:
                Log.v(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 5:
                Log.e(tag, msg);
                break;
            default:
                break;
        }
    }
}
