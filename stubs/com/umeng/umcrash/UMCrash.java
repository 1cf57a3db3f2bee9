// Plain stand-in for Umeng's crash reporting (com.umeng.umsdk:apm needs a crash SDK that no registry
// here serves, and its reports go to Umeng's servers), written from the project's callers: a custom
// log is written to the device log instead.
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {
    public static void generateCustomLog(Throwable e, String type) {
        Log.e("UMCrash", type, e);
    }
}
