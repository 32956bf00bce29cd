/*
 * Passes error and verbose messages with their tag straight to Android's Log.
 */
package com.elvolor.reecosys.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
