/*
 * Returns the private preferences file named share, opened through the application context so that
 * every activity reads and writes the same store of request timestamps and counters.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {

    public static SharedPreferences getSharedPrefs(Context context) {
        Context appContext = context.getApplicationContext();
        return appContext.getSharedPreferences("share", Context.MODE_PRIVATE);
    }

}
