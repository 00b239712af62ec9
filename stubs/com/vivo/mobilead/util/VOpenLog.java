// Stand-in for the vivo ad SDK (not the real SDK): the SDK's log switch; the stand-in's own log
// lines are written only while it is on.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {

    private static boolean enableLog = false;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void d(String tag, String msg) {
        if (enableLog) {
            Log.d(tag, msg);
        }
    }
}
