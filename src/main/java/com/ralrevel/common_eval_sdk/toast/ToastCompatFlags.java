/*
 * True only on API levels 24 and 25, computed once when the class loads.
 */
package com.ralrevel.common_eval_sdk.toast;

import android.os.Build;

public final class ToastCompatFlags {
    public static final boolean needsHandlerWorkaround;

    static {
        int i = Build.VERSION.SDK_INT;
        needsHandlerWorkaround = i > 23 && i < 26;
    }
}
